/*
 * Holds the matrices, white point and transfer curves that carry an sRGB colour to XYZ and on to
 * the CAM16 space.
 */
package unnamed;

/** sRGB, XYZ and CAM16 conversion constants (D65). */
public final class ColorMath {
    /**
     * The middle row gives Y; its weights sum to 1, so white at 100, 100, 100 maps to Y = 100.
     */
    public static final float[][] srgbToXyz = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};
    public static final float[][] xyzToCam16Rgb = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    /**
     * Undoes xyzToCam16Rgb.
     */
    public static final float[][] cam16RgbToXyz = {
            {1.86206786f, -1.01125463f, 0.14918677f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.04996444f}};
    /**
     * Y is 100, matching the 0 to 100 scale of linearized.
     */
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};

    /** An 8-bit sRGB channel as linear light on a 0 to 100 scale. */
    public static float linearized(int component) {
        float normalized = component / 255.0f;
        // Example: 255 gives 100 and 0 gives 0; at or below 0.04045 the curve is linear.
        return normalized <= 0.04045f ? normalized / 12.92f * 100.0f
                : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** Relative luminance Y (0 to 100) of a CIE L* lightness. */
    public static float yFromLStar(float lstar) {
        // Example: L* 50 gives about 18.42 and L* 100 gives 100; at or below 8 the linear branch
        // divides by 24389/27.
        return lstar > 8.0f ? (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0f : lstar / (24389.0f / 27.0f) * 100.0f;
    }
}
