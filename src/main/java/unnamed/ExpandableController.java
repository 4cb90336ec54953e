/*
 * Shows or hides the icon button by animating its alpha and scale; currentState decides which from
 * focus and text.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

/** Clear-text end icon: shown while the focused field holds text, hidden otherwise. */
public class ExpandableController extends FieldIconController {
    public View view;
    public EditText editText;

    public ExpandableController(ButtonHolder holder) {
        super(holder);
        this.view = holder.iconButton;
    }

    public final boolean currentState() {
        // Focus on either the field or the icon counts; without an editText the result is always
        // false.
        return editText != null && (editText.hasFocus() || view.hasFocus()) && editText.getText().length() > 0;
    }

    public final void setExpanded(boolean show) {
        // Both animators start from the current values, so a reversal mid-animation has no jump;
        // e.g. hiding at full size runs alpha 1 to 0 and scale 1 to 0.8.
        ValueAnimator alpha = ValueAnimator.ofFloat(view.getAlpha(), show ? 1f : 0f);
        alpha.addUpdateListener(new AlphaScaleAnimatorListener(this, (byte) 0));
        ValueAnimator scale = ValueAnimator.ofFloat(view.getScaleX(), show ? 1f : 0.8f);
        scale.addUpdateListener(new AlphaScaleAnimatorListener(this, (byte) 1));
        alpha.start();
        scale.start();
    }
}
