/*
 * Forwards each animation frame's Float value, together with the fixed end value given at
 * construction, to a ProgressTarget.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final ProgressTarget target;
  public final float endValue;
  
  public ProgressUpdateListener(ProgressTarget paramTarget, float paramFloat)
  {
    target = paramTarget;
    endValue = paramFloat;
  }
  
  @Override
  public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    // The cast requires the animator to produce Float values; any other value type throws
    // ClassCastException.
    float f = ((Float)paramValueAnimator.getAnimatedValue()).floatValue();
    target.applyProgress(f, endValue);
  }
}
