/*
 * An abstract transition: subclasses record view values at the start and end scenes and build the
 * Animator between them. Listeners live in a plain ArrayList, so adding the same listener twice
 * keeps two entries, and each removeListener drops only the first match.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewGroup;
import java.util.ArrayList;

/** A transition: captures values at both scenes and builds the animator between them. */
public abstract class BaseTransition {
    public final ArrayList<TransitionBase> listeners = new ArrayList<>();

    public abstract void captureStartValues(TransitionValues2 transitionValues);

    public abstract void captureEndValues(TransitionValues2 transitionValues);

    public abstract Animator createAnimator(ViewGroup sceneRoot, TransitionValues2 startValues, TransitionValues2 endValues);

    public final void addListener(TransitionBase listener) {
        listeners.add(listener);
    }

    public final void removeListener(TransitionBase listener) {
        listeners.remove(listener);
    }
}
