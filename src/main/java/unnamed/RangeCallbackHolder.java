/*
 * The listener is fixed at construction. Inserted, removed and changed ranges report a start and a
 * count; moves report the source and target positions.
 */
package unnamed;

/** Holds the listener that range updates go to. */
public final class RangeCallbackHolder {
    public final Listener listener;

    public RangeCallbackHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onRangeInserted(int start, int count);

        void onRangeRemoved(int start, int count);

        void onRangeChanged(int start, int count);

        void onRangeMoved(int from, int to);
    }
}
