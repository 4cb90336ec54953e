/*
 * Gives Material shapes a fixed corner radius that shrinks to fit small bounds; instances are
 * compared and hashed by that radius.
 */
package unnamed;

import android.graphics.RectF;

import androidx.core.math.MathUtils;
import com.google.android.material.shape.CornerSize;
import java.util.Arrays;

public final class ClampedCornerSize implements CornerSize {
    public final float size;

    public ClampedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Half the shorter side is the largest radius that fits. For a 100x40 rect and size 30 the
        // limit is 20, so 20 is returned; a negative size becomes 0.
        float maxSize = Math.min(bounds.width() / (float)2, bounds.height() / (float)2);
        return MathUtils.clamp(this.size, 0.0F, maxSize);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ClampedCornerSize && this.size == ((ClampedCornerSize)other).size;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{Float.valueOf(this.size)};
        return Arrays.hashCode(values);
    }
}
