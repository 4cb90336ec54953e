/*
 * Receives track item and list-state events; onItemChanged forwards to onItemAdded unless
 * overridden.
 */
package unnamed;

public interface TrackEventListener {
    void onCleared();
    void onItemAdded(TrackItem item);
    default void onItemChanged(TrackItem item) {
        onItemAdded(item);
    }
    void onItemRemoved(TrackItem item);
    void onItemUpdated(TrackItem item);
    void onStarted();
}
