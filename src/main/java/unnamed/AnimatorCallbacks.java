/*
 * Routes animator end and repeat events to a SpinnerAnimator, with behaviour picked by the mode
 * byte given at construction. Mode 1 resets the spinner when the animation ends and forwards the
 * end to its registered callback along with the drawable. Mode 0 advances the colour index on each
 * repeat. Any other mode, or the event a mode does not handle, just gets the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import com.google.android.material.progressindicator.IndeterminateDrawable;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final byte mode;
    public final SpinnerAnimator owner;

    public AnimatorCallbacks(SpinnerAnimator spinnerAnimator, byte b) {
        this.mode = b;
        this.owner = spinnerAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animator);
                SpinnerAnimator spinnerAnimator = this.owner;
                spinnerAnimator.reset();
                Animatable2Compat.AnimationCallback animationListener = spinnerAnimator.callback;
                if (animationListener != null) {
                    // The cast runs only when a callback is set, and then the owner's drawable
                    // must be an IndeterminateDrawable.
                    animationListener.onAnimationEnd((IndeterminateDrawable) spinnerAnimator.drawable);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationRepeat(animator);
                SpinnerAnimator spinnerAnimator = this.owner;
                // Each repeat steps four colours and wraps by the colour count, so the colour
                // array must be non-empty. With 6 colours, index 4 becomes 8 % 6 = 2.
                spinnerAnimator.colorIndex = (spinnerAnimator.colorIndex + 4) % spinnerAnimator.spec.indicatorColors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
