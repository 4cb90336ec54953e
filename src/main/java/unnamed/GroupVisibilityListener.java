package unnamed;

import android.view.ViewGroup;

public final class GroupVisibilityListener extends TransitionBase {
    public final ViewGroup sceneRoot;
    public boolean transitionStarted = false;

    public GroupVisibilityListener(ViewGroup sceneRoot) {
        super();
        this.sceneRoot = sceneRoot;
    }

    @Override
    public final void onTransitionPause() {
        Intrinsics.suppressLayout(this.sceneRoot, false);
    }

    @Override
    public final void onTransitionEnd(TransitionValues transition) {
        // If the transition never started, layout suppression is lifted here so the root is not
        // left suppressed.
        if (!this.transitionStarted) {
            Intrinsics.suppressLayout(this.sceneRoot, false);
        }

        // Detaches itself, so the listener serves one run only.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume() {
        // Resuming suppresses layout again, and pausing lifts it.
        Intrinsics.suppressLayout(this.sceneRoot, true);
    }

    @Override
    public final void onTransitionStart(TransitionValues transition) {
        Intrinsics.suppressLayout(this.sceneRoot, false);
        this.transitionStarted = true;
    }
}
