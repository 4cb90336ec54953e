/*
 * Transition that records a TextView's scaleX before and after a scene change. When the two
 * differ, it returns a ValueAnimator running from the start scale to the end scale, with an update
 * listener bound to the end view. Both capture methods store the value under one key that
 * createAnimator reads back. Views that are not TextViews record nothing and get no animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends BaseTransition {
    @Override
    public final void captureStartValues(TransitionValues2 transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            view = (TextView) view;
            // Only scaleX is recorded, and its key must match the one createAnimator reads.
            transitionValues.values.put("android:textscale:scale", Float.valueOf(view.getScaleX()));
        }
    }

    @Override
    public final void captureEndValues(TransitionValues2 transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            view = (TextView) view;
            transitionValues.values.put("android:textscale:scale", Float.valueOf(view.getScaleX()));
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues2 transitionValues, TransitionValues2 transitionValues2) {
        // A null start or end record yields no animator.
        if (!(transitionValues == null || transitionValues2 == null)) {
            View view = transitionValues.view;
            ValueAnimator animator = null;
            if (!(view instanceof TextView)) {
                return null;
            }
            // The listener is bound to the end view, not the start view.
            view = transitionValues2.view;
            if (!(view instanceof TextView)) {
                return null;
            }
            TextView textView = (TextView) view;
            HashMap hashMap = transitionValues.values;
            HashMap hashMap2 = transitionValues2.values;
            float f = 1.0f;
            // A missing value counts as scale 1.0, so a start of 1.0 with no end value gives no
            // animator.
            float floatValue = hashMap.get("android:textscale:scale") != null ? ((Float) hashMap.get("android:textscale:scale")).floatValue() : 1.0f;
            if (hashMap2.get("android:textscale:scale") != null) {
                f = ((Float) hashMap2.get("android:textscale:scale")).floatValue();
            }
            // Example: a start of 0.5 and an end of 1.0 animate from 0.5 to 1.0, while equal
            // scales leave the animator null.
            if (floatValue != f) {
                animator = ValueAnimator.ofFloat(new float[]{floatValue, f});
                animator.addUpdateListener(new TextScaleUpdateListener(textView, (byte) 3));
            }
            return animator;
        }
        return null;
    }
}
