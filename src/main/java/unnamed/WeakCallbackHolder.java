/*
 * Pairs a mutable count with a weak reference to a callback, so holding this does not keep the
 * callback reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackHolder {
    public int count;
    public final WeakReference reference;

    public WeakCallbackHolder(int i, Callback callback) {
        this.reference = new WeakReference(callback);
        this.count = i;
    }
}
