/*
 * Transition listener that suppresses layout of the scene root while a transition runs or is
 * resumed, lifts suppression on pause and on end, and detaches itself from the transition when it
 * ends.
 */
package unnamed;

import android.view.ViewGroup;

public final class GroupVisibilityListener extends TransitionBase {
    public final ViewGroup sceneRoot;
    /**
     * Set once the transition starts; nothing in this class resets it.
     */
    public boolean transitionStarted = false;

    public GroupVisibilityListener(ViewGroup sceneRoot) {
        super();
        this.sceneRoot = sceneRoot;
    }

    @Override
    public final void onTransitionPause() {
        this.sceneRoot.suppressLayout(false);
    }

    @Override
    public final void onTransitionEnd(BaseTransition transition) {
        // Layout suppression is lifted here so the root is not left suppressed.
        this.sceneRoot.suppressLayout(false);

        // Removing itself on end means a reused transition no longer drives this root.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume() {
        this.sceneRoot.suppressLayout(true);
    }

    @Override
    public final void onTransitionStart(BaseTransition transition) {
        this.sceneRoot.suppressLayout(true);
        this.transitionStarted = true;
    }
}
