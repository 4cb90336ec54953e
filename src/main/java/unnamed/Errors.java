/*
 * Two static helpers that never return: one throws NoWhenBranchMatchedException, fail throws
 * NullPointerException with the message.
 */
package unnamed;

/** Failure of a view binding: a required view is missing. */
public class Errors {
    public static void noWhenBranchMatched() { throw new kotlin.NoWhenBranchMatchedException(); }

    public static void fail(String message) { throw new NullPointerException(message); }
}
