/*
 * Resets an item view once its ViewPropertyAnimator finishes and reports back to the owning mu
 * animator. On end it detaches itself and restores alpha 1 and zero translation. It then calls
 * owner.c, removes the entry from owner.r and calls owner.i. The mode byte only chooses which
 * holder field is passed: a for mode 0, b for any other value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter 
{
	public final byte mode;
	public final mu owner;
	public final ku holder;
  	public final ViewPropertyAnimator viewAnimator;
  	public final View itemView;

  	public ItemAnimatorListener(final mu itemAnimator, final ku viewHolder, final ViewPropertyAnimator viewPropertyAnimator, final View view, final byte mode)
  	{
		super();

		this.mode = mode;
    	this.owner = itemAnimator;
    	this.holder = viewHolder;
    	this.viewAnimator = viewPropertyAnimator;
    	this.itemView = view;
  	}

  	@Override
  	public final void onAnimationStart(Animator animator)
  	{
		switch (this.mode)
		{
    		case 0:
    	    	// In both modes, start does nothing beyond a null check on the owner.
    	    	owner.getClass();
	        	return;

	    	default:
				owner.getClass();
    	    	return;
    	}
  	}

  	@Override
  	public final void onAnimationEnd(Animator animator)
	{
    	switch (this.mode)
		{
    		case 0:
        		// The ViewPropertyAnimator belongs to the view and keeps its listener, so clearing
        		// it stops this callback firing for later animations of the same view.
        		viewAnimator.setListener((Animator.AnimatorListener)null);
        		itemView.setAlpha(1.0F);
        		itemView.setTranslationX(0.0F);
        		itemView.setTranslationY(0.0F);
        		// The steps run in the order c, removal from r, then i; the default branch repeats
        		// them with holder.b.
        		this.owner.c(this.holder.a);
	        	this.owner.r.remove(this.holder.a);
    	    	this.owner.i();
        		return;

    		default:
        		viewAnimator.setListener((Animator.AnimatorListener)null);
        		itemView.setAlpha(1.0F);
        		itemView.setTranslationX(0.0F);
        		itemView.setTranslationY(0.0F);
        		owner.c(this.holder.b);
             	owner.r.remove(this.holder.b);
             	owner.i();
    	}
  	}
}
