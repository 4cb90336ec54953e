/*
 * Receiver of a Material ShapeAppearanceModel through a single setter.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceTarget {
   void setShapeAppearanceModel(ShapeAppearanceModel model);
}
