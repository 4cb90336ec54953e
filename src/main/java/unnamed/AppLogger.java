/*
 * A subclass of Logger2 that only passes its tag and kind through.
 */
package unnamed;

/** App logger of the core. */
public class AppLogger extends Logger2 {
    public AppLogger(String tag, byte kind) { super(tag, kind); }
}
