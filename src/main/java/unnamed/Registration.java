/*
 * Pairs a key with the CancellationSignal that cancels its work. The cancelled flag starts false
 * and is a plain mutable field that callers set.
 */
package unnamed;

/** A registration kept under its key; handle cancels it. */
public final class Registration {
    public final Object key;
    public final android.os.CancellationSignal handle;
    public boolean cancelled;

    public Registration(Object key, android.os.CancellationSignal handle) {
        this.key = key;
        this.handle = handle;
    }
}
