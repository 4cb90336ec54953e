/*
 * Path operation that appends a straight line to the point x, y given in the operation's own
 * coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import com.google.android.material.shape.ShapePath.PathOperation;

public final class LineToPathOp extends PathOperation {
   public float x;
   public float y;

   /**
    * Undoes the transform on the whole path, draws the line in untransformed space, then reapplies
    * the transform. The inverse is written into the inherited matrix field, which is reused on
    * every call.
    */
   @Override
   public final void applyToPath(Matrix transform, Path path) {
      Matrix inverse = this.matrix;
      transform.invert(inverse);
      path.transform(inverse);
      path.lineTo(this.x, this.y);
      path.transform(transform);
   }
}
