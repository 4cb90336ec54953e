/*
 * Restores a SlidingPanel when an animation ends: the view's horizontal translation is set to zero
 * and applyTranslation is called with zero, the stored enter flag and the animation distance.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationResetListener extends AnimatorListenerAdapter {
    public final int $animationDistance;
    public final boolean $enter;
    public final SlidingPanel $panel;

    public TranslationResetListener(SlidingPanel panel, boolean z, int i) {
        this.$panel = panel;
        this.$enter = z;
        this.$animationDistance = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        SlidingPanel panel = this.$panel;
        panel.view.setTranslationX(0.0F);
        panel.applyTranslation(0.0F, this.$enter, this.$animationDistance);
    }
}
