/*
 * One helper that always throws NullPointerException with the given message.
 */
package unnamed;

/** Failure of a view binding: a required view is missing. */
public final class Exceptions {
    public static void throwNullPointer(String message) { throw new NullPointerException(message); }
}
