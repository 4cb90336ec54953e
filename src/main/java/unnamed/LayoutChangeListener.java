/*
 * Reacts to a view's layout change for a target chosen by kind. The first four bounds are the new
 * layout and the last four the old, in the order Android passes them. Kinds 0 and 1 act only when
 * the width or height changed, while kind 2 runs on every call. Kind 0 logs the size change and
 * refreshes the call video transform, kind 1 posts a carousel task, and kind 2 keeps a drop-down
 * popup's background and size in step with its content.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.carousel.CarouselLayoutManager;

import ru.ixsarix.rodnayasvyaz3.ui.call.CallVideoFragment;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
   public final byte kind;
   public final Object target;

   public LayoutChangeListener(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int left2, int top2, int right2, int bottom2) {
      switch (this.kind) {
         case 0: {
            CallVideoFragment callVideoFragment = (CallVideoFragment) this.target;
            int width = right - left;
            int height = bottom - top;
            // Example: old 1080x1920 and new 1920x1080 log "root layout changed: 1080x1920 ->
            // 1920x1080" and update the transform; a move that keeps the size does nothing.
            if (width != right2 - left2 || height != bottom2 - top2) {
               Logger3 tag = callVideoFragment.log;
               String message = Strings.builder("root layout changed: ", right2 - left2, "x", bottom2 - top2, " -> ")
                     .append(width).append("x").append(height).toString();
               Logger3.debug(tag, message);
               callVideoFragment.updateVideoTransform();
            }
            break;
         }
         case 1: {
            CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
            if (right - left != right2 - left2 || bottom - top != bottom2 - top2) {
               // Posting defers the task to the view's message queue, so it runs after the current
               // layout pass.
               view.post(new TaskRunnable(carouselLayoutManager, (byte) 3));
            }
            break;
         }
         default: {
            DropDownLayout layout = (DropDownLayout) this.target;
            View dropDown = layout.dropDown;
            View dropDownList = layout.dropDownList;
            // Visibility 0 is VISIBLE; the background follows the list's drawing rect only while
            // the list is shown and a background exists.
            if (dropDownList.getVisibility() == 0) {
               PopupBackground popupDrawable = layout.popupDrawable;
               if (popupDrawable != null) {
                  Rect bounds = new Rect();
                  dropDownList.getDrawingRect(bounds);
                  popupDrawable.setBounds(bounds);
                  popupDrawable.updateFor(dropDownList, null);
               }
            }

            // The changed view's size plus the content view's margins gives the space the
            // drop-down must cover.
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) layout.contentView.getLayoutParams();
            int width = right - left + contentParams.rightMargin + contentParams.leftMargin;
            int height = bottom - top + contentParams.topMargin + contentParams.bottomMargin;
            // Only layout mode 1 with a WRAP_CONTENT (-2) drop-down width is resized here.
            if (layout.layoutMode == 1) {
               int dropDownWidth = layout.dropDownWidth;
               int wrapContent = -2;
               if (dropDownWidth == wrapContent) {
                  FrameLayout.LayoutParams dropDownParams = (FrameLayout.LayoutParams) dropDown.getLayoutParams();
                  boolean changed = false;
                  if (layout.dropDownWidth == wrapContent && dropDown.getMeasuredWidth() != width) {
                     int screenWidth = layout.screenWidth;
                     int parentWidth = layout.getMeasuredWidth();
                     int horizontalOffset = layout.horizontalOffset;
                     // Example: width 300, screenWidth 1080, parent width 1000 and offset 20 give
                     // maxWidth min(1080, 960) = 960 and a drop-down width of max(300, 960) = 960.
                     int maxWidth = Math.min(screenWidth, parentWidth - horizontalOffset * 2);
                     dropDownParams.width = Math.max(width, maxWidth);
                     changed = true;
                  }
                  // Height only grows: a drop-down already at least as tall as the content keeps
                  // its height.
                  if (dropDown.getMeasuredHeight() < height) {
                     dropDownParams.height = height;
                     changed = true;
                  }

                  // setLayoutParams requests a new layout, so it is called only when a dimension
                  // changed.
                  if (changed) {
                     dropDown.setLayoutParams(dropDownParams);
                  }
               }
            }
         }
      }
   }
}
