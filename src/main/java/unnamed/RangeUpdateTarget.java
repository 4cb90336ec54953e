/*
 * callback is typed Object and cast on use, so it must hold a RangeCallbackHolder; only insertions
 * are forwarded here.
 */
package unnamed;

/** Receives batched range updates and hands them to the listener of its callback holder. */
public class RangeUpdateTarget {
    public Object callback;

    public void onRangeInserted(int start, int count) {
        ((RangeCallbackHolder) callback).listener.onRangeInserted(start, count);
    }
}
