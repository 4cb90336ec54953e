/*
 * Lets a corner size depend on the bounds of the shape it is applied to.
 */
package unnamed;

import android.graphics.RectF;

/** A corner size resolved against the shape's bounds. */
public interface oq {
    float a(RectF rectF);
}
