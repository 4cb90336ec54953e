/*
 * Finishes a swap between two helper text views. On start, showView becomes visible at alpha 0 so
 * the animation can fade it in. On end, the owner records endState and drops its animator set.
 * hideView turns INVISIBLE (4), and for hiddenState 1 the error text is cleared. showView is reset
 * to full opacity and no offset. Android also calls onAnimationEnd after a cancel, so a cancelled
 * swap still ends in a consistent state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class TextSwapAnimatorListener extends AnimatorListenerAdapter {
   public final byte hiddenState;
   public final TextInputHelperController owner;
   public final byte endState;
   public final TextView hideView;
   public final TextView showView;

   public TextSwapAnimatorListener(TextInputHelperController owner, int endState, TextView hideView, int hiddenState, TextView showView) {
      this.owner = owner;
      this.endState = (byte) endState;
      this.hideView = hideView;
      this.hiddenState = (byte) hiddenState;
      this.showView = showView;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      byte endState = this.endState;
      TextInputHelperController owner = this.owner;
      owner.currentState = endState;
      // Clearing the animator set tells the owner no swap is running.
      owner.animatorSet = null;
      View hideView = this.hideView;
      if (hideView != null) {
         // INVISIBLE keeps the hidden view's layout space, so the field does not jump in height.
         hideView.setVisibility(4);
         if (this.hiddenState == 1) {
            TextView errorView = owner.errorView;
            if (errorView != null) {
               errorView.setText((CharSequence) null);
            }
         }
      }

      View showView = this.showView;
      if (showView != null) {
         // Forces the final position and opacity even if the animation stopped partway.
         showView.setTranslationY(0.0F);
         showView.setAlpha(1.0F);
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      View showView = this.showView;
      if (showView != null) {
         showView.setVisibility(0);
         showView.setAlpha(0.0F);
      }
   }
}
