/*
 * Holds the action to run on dispose; this class only stores it.
 */
package unnamed;

/** A single-value flow that runs disposeAction when its subscriber disposes. */
public final class TransformingFlow2 {
    public final CancelAction disposeAction;

    public TransformingFlow2(CancelAction disposeAction) {
        this.disposeAction = disposeAction;
    }
}
