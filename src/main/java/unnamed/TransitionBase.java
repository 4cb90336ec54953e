/*
 * Adapter with empty callbacks, so a subclass overrides only the lifecycle events it needs to hear
 * about.
 */
package unnamed;

/** Listener of a transition's lifecycle; each callback does nothing unless overridden. */
public abstract class TransitionBase {
    public void onTransitionStart(BaseTransition transition) {
    }

    public void onTransitionEnd(BaseTransition transition) {
    }

    public void onTransitionPause() {
    }

    public void onTransitionResume() {
    }
}
