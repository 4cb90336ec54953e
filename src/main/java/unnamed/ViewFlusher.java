/*
 * The static flush only forwards the call to the given flusher.
 */
package unnamed;

/** Pushes pending view changes out. */
public abstract class ViewFlusher {
    public abstract void flush();

    public static void flush(ViewFlusher flusher) { flusher.flush(); }
}
