package unnamed;

import android.animation.ValueAnimator;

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
        		AppCache appCache = (AppCache)this.target;
        		// Reads the fraction from appCache.animator, not from the animation passed in.
        		appCache.progressState.value = appCache.interpolator.getInterpolation(appCache.animator.getAnimatedFraction());
        		return;

    		case 1:
				((DrawerLayout)this.target).setScrimColor(Colors.applyAlpha(-1728053248, Interpolation.evaluate(ScrimDefaults.start, 0, animation.getAnimatedFraction())));
				return;

    		default:
        		DropdownController drawer = (DropdownController)this.target;

        		// The animated value must be a Float, or the cast throws.
        		Object v = animation.getAnimatedValue();
        		drawer.view.setAlpha(((Float)v).floatValue());
    	}
  	}
}
