/*
 * Applies each animation frame to one target chosen by the mode byte: mode 0 writes interpolated
 * progress into a ProgressAnimation's shared state, mode 1 fades a DrawerLayout scrim, and any
 * other mode sets a DropdownController icon button's alpha. The target is cast per mode, so a
 * mismatched pair fails with ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.animation.AnimationUtils;

import androidx.drawerlayout.widget.DrawerLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener 
{
	public final byte mode;
    public final Object target;

    public AnimatorUpdateHandler(final Object target, final byte mode) 
	{
    	super();

		this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) 
	{
    	switch (this.mode) 
		{
    		case 0:
        		ProgressAnimation appCache = (ProgressAnimation)this.target;
        		// Reads the fraction from the target's own animator rather than the one passed in.
        		appCache.progressState.value = appCache.interpolator.getInterpolation(appCache.animator.getAnimatedFraction());
        		return;

    		case 1:
				((DrawerLayout)this.target).setScrimColor(ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(Color.alpha(-1728053248), 0, animation.getAnimatedFraction())));
				return;

    		default:
        		DropdownController drawer = (DropdownController)this.target;

        		Object v = animation.getAnimatedValue();
        		drawer.holder.iconButton.setAlpha(((Float)v).floatValue());
    	}
  	}
}
