/*
 * Animator update listener that applies each animated value to the target controller's view: type
 * 0 sets its alpha, and any other type sets X and Y scale to the same value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;
    public final ExpandableController target;

    public AlphaScaleAnimatorListener(ExpandableController target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, because both branches cast the animated value to
        // Float and unbox it.
        switch (type) {
            case (byte) 0 -> {
                float alpha = (Float) animator.getAnimatedValue();
                target.view.setAlpha(alpha);
            }
            default -> {
                float scale = (Float) animator.getAnimatedValue();

                View mView = target.view;
                mView.setScaleX(scale);
                mView.setScaleY(scale);
            }
        }
    }
}
