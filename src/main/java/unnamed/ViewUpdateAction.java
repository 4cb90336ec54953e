/*
 * Callback interface with one update method, called after the state changes.
 */
package unnamed;

/** Refreshes a view after its state changed. */
public interface ViewUpdateAction {
    void update();
}
