/*
 * Builds the paints, colours and path used to draw a soft black shadow. Three shades of one black
 * fade from alpha 68 through 20 to 0. The static colour arrays pair index for index with their
 * position arrays for gradients.
 */
package unnamed;

import android.graphics.Paint;
import androidx.core.graphics.ColorUtils;
import android.graphics.Path;

public final class ShadowPaints {
    /**
     * Starts all zero, which is transparent; it needs one colour per entry of startPositions.
     */
    public static final int[] startColors = new int[3];
    public static final float[] startPositions = {0.0F, 0.5F, 1.0F};
    /**
     * Has four slots to match the four entries of endPositions, whose first two stops are both 0.
     */
    public static final int[] endColors = new int[4];
    public static final float[] endPositions = {0.0F, 0.0F, 0.5F, 1.0F};
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint edgePaint = new Paint();
    public final Paint cornerShadowPaint;
    public final Paint edgeShadowPaint;
    public final int startShadowColor;
    public final int midShadowColor;
    public final int endShadowColor;

    public ShadowPaints() {
        // -16777216 is 0xFF000000, opaque black, whose alpha setAlphaComponent replaces.
        int i = -16777216;
        startShadowColor = ColorUtils.setAlphaComponent(i, 68);
        this.midShadowColor = ColorUtils.setAlphaComponent(i, 20);
        this.endShadowColor = ColorUtils.setAlphaComponent(i, 0);
        this.edgePaint.setColor(startShadowColor);
        this.clearPaint.setColor(0);
        cornerShadowPaint = new Paint(4);
        cornerShadowPaint.setStyle(Paint.Style.FILL);
        // Copies cornerShadowPaint after its FILL style is set, so both paints share that style.
        edgeShadowPaint = new Paint(cornerShadowPaint);
    }
}
