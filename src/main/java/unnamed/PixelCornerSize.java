/*
 * Fixed corner size in pixels that ignores the RectF it is given, so every shape gets the same
 * value. Equality compares the floats with ==, hashCode hashes the single boxed value, and
 * toString appends px, so 4.5f prints as 4.5px.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelCornerSize implements oq {
    public final float pixels;

    public PixelCornerSize(float pixels) {
        this.pixels = pixels;
    }

    @Override
    public final float a(RectF rectF) {
        return this.pixels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelCornerSize)) {
            return false;
        }
        return this.pixels == ((PixelCornerSize) obj).pixels;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.pixels)});
    }

    @Override
    public final String toString() {
        return this.pixels + "px";
    }
}
