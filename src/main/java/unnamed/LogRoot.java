/*
 * A Logger built from a tag alone, always with kind 15.
 */
package unnamed;

/** The app's root logger. */
public final class LogRoot extends Logger {
    public LogRoot(String tag) { super(tag, (byte) 15); }
}
