/*
 * Margin layout parameters that add two int fields, position and flags.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
   public int position;
   public int flags;

   public ExtendedLayoutParams(int width, int height) {
      super(width, height);
      // Only this constructor sets position to -1; the other constructors leave it at the Java
      // default of 0.
      this.position = -1;
      this.flags = 0;
   }

   public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }

   public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
      super(layoutParams);
   }

   public ExtendedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
      super(marginLayoutParams);
   }
}
