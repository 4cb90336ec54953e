/*
 * Slides and fades a view in from one edge. The side, given as 1, 2, 4 or 8, picks the axis and
 * direction, and a progress value sets the view's translation as a fraction of its stored width or
 * height. All state lives in an AnimatorParams record. Each setter updates that record and pushes
 * the value to the View only when the value changed and a view holder is attached.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.PathInterpolator;

public final class SlideAnimator {

   public final byte side;
   public final AnimatorParams params;
   public final ColorDrawable background;
   public int color;
   public EdgeInsets showInterpolator;
   public EdgeInsets hideInterpolator;
   public AnimationListener listener;
   public boolean active;

   public SlideAnimator(int side, int color) {
      AnimatorParams slideParams = new AnimatorParams();
      slideParams.width = -1;
      slideParams.height = -1;
      slideParams.margins = EdgeInsets.NONE;
      slideParams.visible = false;
      slideParams.background = null;
      slideParams.translationX = 0.0f;
      slideParams.translationY = 0.0f;
      slideParams.alpha = 1.0f;
      this.params = slideParams;

      this.showInterpolator = EdgeInsets.NONE;
      this.hideInterpolator = EdgeInsets.NONE;
      this.listener = null;

      // Any side outside the four single-bit values throws here, after the params and interpolator
      // fields are set but before the background drawable exists.
      if (side != 1 && side != 2 && side != 4 && side != 8) {
         throw new IllegalArgumentException(StringConcat.prefixed(side, "Unexpected side: "));
      }
      this.side = (byte) side;

      this.background = new ColorDrawable();
      this.color = 0;

      this.active = true;

      // A color of 0 leaves the params without a background. Any other color is stored, applied to
      // the one ColorDrawable, and set on the view if a holder is already attached.
      if (color != 0) {
         this.color = color;
         this.background.setColor(color);
         slideParams.background = this.background;
         ViewLayoutHolder holder = slideParams.viewHolder;
         if (holder != null) {
            ((View) holder.view).setBackground(this.background);
         }
      }
   }

   /**
    * Multiplying by 1.0f leaves the value as given. Comparing it with the stored alpha skips View
    * calls when nothing changed.
    */
   public final void setAlpha2(float alpha) {
      float newAlpha = alpha * 1.0f;

      AnimatorParams params = this.params;
      if (params.alpha != newAlpha) {
         params.alpha = newAlpha;

         ViewLayoutHolder holder = params.viewHolder;
         if (holder != null) {
            ((View) holder.view).setAlpha(newAlpha);
         }
      }
   }

   /**
    * Progress 1 gives translation 0, the view fully in place, and progress 0 offsets it by its
    * whole width or height. Sides 1 and 2 offset negatively along X and Y, so the view enters from
    * the left or top. Sides 4 and 8 offset positively, so it enters from the right or bottom.
    */
   public final void setSlideProgress(float progress) {
      float newProgress = progress * 1.0f;

      AnimatorParams params = this.params;
      switch(this.side) {
         case 1: {
            // Example: width 200 and progress 0.25 give -(0.75)*200 = -150, so the view sits 150
            // px to the left of its resting place.
            float translationX = -(1.0f - newProgress) * params.width;
            if (params.translationX != translationX) {
               params.translationX = translationX;

               ViewLayoutHolder holder = params.viewHolder;
               if (holder != null) {
                  ((View) holder.view).setTranslationX(translationX);
               }
            }

            return;
         }
         case 2: {
            float translationY = -(1.0f - newProgress) * params.height;
            if (params.translationY != translationY) {
               params.translationY = translationY;

               ViewLayoutHolder holder = params.viewHolder;
               if (holder != null) {
                  ((View) holder.view).setTranslationY(translationY);
               }
            }

            return;
         }
         case 4: {
            // Mirror of side 1: width 200 and progress 0.25 give +150, shifting the view right.
            float translationX = (1.0f - newProgress) * params.width;
            if (params.translationX != translationX) {
               params.translationX = translationX;
               ViewLayoutHolder holder = params.viewHolder;
               if (holder != null) {
                  ((View) holder.view).setTranslationX(translationX);
               }
            }

            return;
         }
         case 8: {
            float translationY = (1.0f - newProgress) * params.height;
            if (params.translationY != translationY) {
               params.translationY = translationY;
               ViewLayoutHolder holder = params.viewHolder;
               if (holder != null) {
                  ((View) holder.view).setTranslationY(translationY);
               }
            }

            return;
         }
      }
   }

   static {
      new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
      new PathInterpolator(0.6f, 0.0f, 1.0f, 1.0f);
      new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);
      new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
   }
}
