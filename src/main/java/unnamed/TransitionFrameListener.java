/*
 * Drives a window insets animation frame by frame. Each update moves the animation's state to the
 * animator's fraction and builds insets that blend from the start insets to the end insets for the
 * types in typeMask. It then dispatches those insets, with the animation, to the view. Types
 * outside typeMask are copied unchanged from the end insets. The builder class is chosen by SDK
 * level so that each platform version gets its matching implementation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class TransitionFrameListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final InsetsAnimation animation;
  public final InsetsHolder endInsets;
  public final InsetsHolder startInsets;
  public final int typeMask;
  public final View view;
  
  public TransitionFrameListener(InsetsAnimation paramAnimation, InsetsHolder paramEndInsets, InsetsHolder paramStartInsets, int paramInt, View paramView)
  {
    animation = paramAnimation;
    endInsets = paramEndInsets;
    startInsets = paramStartInsets;
    typeMask = paramInt;
    view = paramView;
  }
  
  @Override
  public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    float animatedFraction = paramValueAnimator.getAnimatedFraction();
    InsetsAnimation localAnimation = animation;
    InsetsAnimationState localState = localAnimation.state;
    localState.setProgress(animatedFraction);
    float f1 = localState.getInterpolatedProgress();
    PathInterpolator localPathInterpolator = InsetsAnimationCallbacks.INTERPOLATOR;
    int sdk = Build.VERSION.SDK_INT;
    InsetsHolder localEnd = endInsets;
    InsetsBuilder localBuilder;
    if (sdk >= 36) {
      localBuilder = new InsetsBuilderApi36(localEnd);
    } else if (sdk >= 35) {
      localBuilder = new InsetsBuilderApi35(localEnd);
    } else if (sdk >= 34) {
      localBuilder = new InsetsBuilderApi34(localEnd);
    } else if (sdk >= 31) {
      localBuilder = new InsetsBuilderApi31(localEnd);
    } else if (sdk >= 30) {
      localBuilder = new InsetsBuilderApi30(localEnd);
    } else if (sdk >= 29) {
      localBuilder = new InsetsBuilderApi29(localEnd);
    } else {
      localBuilder = new InsetsBuilderBase(localEnd);
    }
    // Visits each single-bit type from 1 to 512 by doubling, which is ten types in all.
    for (int i = 1; i <= 512; i <<= 1)
    {
      int masked = typeMask & i;
      InsetsCompat localImpl = localEnd.impl;
      if (masked == 0)
      {
        localBuilder.setInsets(i, localImpl.getInsetsForType(i));
      }
      else
      {
        EdgeInsets endValues = localImpl.getInsetsForType(i);
        EdgeInsets startValues = startInsets.impl.getInsetsForType(i);
        // Each side's offset is the start-to-end difference times one minus the interpolated
        // progress, plus 0.5, truncated toward zero; for example, left going from 0 to 100 at
        // progress 0.25 gives 75, which is passed to insetBy with the end values, and at progress
        // 1 every offset is 0.
        float f = endValues.left - startValues.left;
        float remaining = 1.0F - f1;
        localBuilder.setInsets(i, InsetsHolder.insetBy(endValues, (int)(f * remaining + 0.5), (int)((endValues.top - startValues.top) * remaining + 0.5),
            (int)((endValues.right - startValues.right) * remaining + 0.5), (int)((endValues.bottom - startValues.bottom) * remaining + 0.5)));
      }
    }
    InsetsHolder localInsets = localBuilder.build();
    // dispatchProgress takes the running animations as a list, and this one is the only entry.
    List localList = Collections.singletonList(localAnimation);
    InsetsAnimationCallbacks.dispatchProgress(view, localInsets, localList);
  }
}
