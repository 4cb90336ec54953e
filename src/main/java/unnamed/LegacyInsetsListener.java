/*
 * Emulates inset animations before API 30. Each onApplyWindowInsets diffs the new insets against
 * the previous ones per type, and for changed types runs a 160 ms ValueAnimator: callbacks get
 * prepare at once, per-frame progress through TransitionFrameListener, and end when the animator
 * finishes, while the rest is started from a one-shot pre-draw listener. The insets then go on to
 * the view's normal handling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowInsets;
import androidx.core.graphics.Insets;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.WindowInsetsAnimationCompat;

/** Before API 30: turns each change of a view's insets into an inset animation for its callbacks. */
public final class LegacyInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsAnimation.Callback callback;
    public InsetsHolder lastInsets;

    public LegacyInsetsListener(View view, InsetsAnimation.Callback callback) {
        this.view = view;
        this.callback = callback;
    }

    /** Passes insets to the listener kept under the view's animation tag, if any. */
    public static void dispatch(WindowInsets insets, View view) {
        // The listener is found under a view tag, so only a view with one stored there gets
        // animations.
        Object listener = view.getTag(2131231491);
        if (listener instanceof LegacyInsetsListener) {
            ((LegacyInsetsListener) listener).onApplyWindowInsets(view, insets);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsHolder target = new InsetsHolder(insets);
        InsetsHolder start = lastInsets;
        // The new insets become the baseline at once, so the next call diffs against these.
        lastInsets = target;
        int mask = 0;
        // Type bits 1 through 256 are tested one at a time, e.g. a mask of 8 means only that type
        // changed. With no previous insets, or a view not yet laid out, mask stays 0, so the first
        // delivery never animates.
        for (int type = 1; start != null && v.isLaidOut() && type <= 256; type <<= 1) {
            if (!target.impl.getInsetsForType(type).equals(start.impl.getInsetsForType(type))) {
                mask |= type;
            }
        }
        if (mask != 0) {
            InsetsAnimation animation = new InsetsAnimation(mask, InsetsAnimationCallbacks.INTERPOLATOR, 160L);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(160L);
            // Bounds are the per-edge min and max of old and new insets over all changed types;
            // e.g. a bottom going from 0 to 300 gives bounds 0 and 300.
            EdgeInsets lower = EdgeInsets.min(target.impl.getInsetsForType(mask), start.impl.getInsetsForType(mask));
            EdgeInsets upper = EdgeInsets.max(target.impl.getInsetsForType(mask), start.impl.getInsetsForType(mask));
            WindowInsetsAnimationCompat.BoundsCompat bounds = new WindowInsetsAnimationCompat.BoundsCompat(
                    Insets.of(lower.left, lower.top, lower.right, lower.bottom), Insets.of(upper.left, upper.top, upper.right, upper.bottom));
            InsetsAnimationCallbacks.dispatchPrepare(v, animation);
            animator.addUpdateListener(new TransitionFrameListener(animation, target, start, mask, v));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    // Progress is set to 1 before end is dispatched, so callbacks see the finished
                    // state.
                    animation.state.setProgress(1f);
                    InsetsAnimationCallbacks.dispatchEnd(v, animation);
                }
            });
            OneShotPreDrawListener.add(v, new MenuOrAnimationTask(v, animation, bounds, animator));
        }
        // A view with its own apply-insets listener tag gets the insets from there instead.
        return v.getTag(2131231481) != null ? insets : v.onApplyWindowInsets(insets);
    }
}
