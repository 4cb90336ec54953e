/*
 * Scales a text view uniformly on both axes from each frame of a running animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Applies the animated value as the text view's X and Y scale. */
public final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final byte kind;

    public TextScaleUpdateListener(TextView textView, byte kind) {
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, so the animator must produce floats. An int animator
        // would fail this cast.
        float scale = (Float) animation.getAnimatedValue();
        textView.setScaleX(scale);
        textView.setScaleY(scale);
    }
}
