/*
 * Holds the state of one inset animation and defines the callback that InsetsAnimationCallbacks
 * invokes for each stage.
 */
package unnamed;

import android.view.animation.Interpolator;
import androidx.core.view.WindowInsetsAnimationCompat;
import java.util.List;

/** An animation of some inset types; state holds its progress. */
public final class InsetsAnimation {
    public final InsetsAnimationState state;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        // The state is built here, so each animation owns its own progress.
        this.state = new InsetsAnimationState(typeMask, interpolator, durationMillis);
    }

    /** Receives the stages of inset animations; only onProgress must be given. */
    public abstract static class Callback {
        public void onPrepare(InsetsAnimation animation) {
        }

        public void onStart(InsetsAnimation animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        }

        /**
         * InsetsAnimationCallbacks drops the returned insets.
         */
        public abstract InsetsHolder onProgress(InsetsHolder insets, List runningAnimations);

        public void onEnd(InsetsAnimation animation) {
        }
    }
}
