/*
 * Adds an arc, bounded by a fixed rectangle, to a Material shape path. applyToPath maps the path
 * back into the shape's own coordinates with the inverse of the transform, appends the arc there,
 * then maps the path forward again. As a result, the bounds and angles are always taken in local
 * space. The caller sets startAngle and sweepAngle before the operation is applied.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import com.google.android.material.shape.ShapePath;

public final class ArcShape extends ShapePath.PathOperation {
   /**
    * All instances reuse this one rectangle instead of allocating a new one on each call.
    */
   public static final RectF tempRect = new RectF();
   public final float bottom;
   public final float left;
   public final float right;
   public final float top;
   public float sweepAngle;
   public float startAngle;

   public ArcShape(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final void applyToPath(Matrix transform, Path path) {
      Matrix inverse = this.matrix;
      transform.invert(inverse);
      path.transform(inverse);
      float left = this.left;
      float top = this.top;
      float right = this.right;
      float bottom = this.bottom;
      RectF rect = tempRect;
      rect.set(left, top, right, bottom);
      // forceMoveTo is false, so a line joins the current point to the start of the arc.
      path.arcTo(rect, this.startAngle, this.sweepAngle, false);
      path.transform(transform);
   }
}
