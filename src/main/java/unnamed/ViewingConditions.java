/*
 * Precomputes the CAM16 values that depend only on the viewing environment, so colour conversions
 * can reuse them. make derives every field from a white point, an adapting luminance, a background
 * L* and a surround from 0 to 2; DEFAULT is built once, at class load.
 */
package unnamed;

/** CAM16 viewing conditions; DEFAULT is the sRGB standard (D65 white, 50% grey background, average surround). */
public final class ViewingConditions {
    /**
     * The adapting luminance is 200/π times the relative luminance of L* 50 grey.
     */
    public static final ViewingConditions DEFAULT = make(ColorMath.whitePointD65,
            (float) (200.0f / Math.PI * ColorMath.yFromLStar(50.0f) / 100.0f), 50.0f, 2.0f);

    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float n;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    /**
     * The parameter order differs from the field order: n comes first, and make passes nbb for
     * both nbb and ncb.
     */
    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    public static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround) {
        float[][] m = ColorMath.xyzToCam16Rgb;
        float[] w = new float[3];
        for (int i = 0; i < 3; i++) {
            w[i] = whitePoint[0] * m[i][0] + whitePoint[1] * m[i][1] + whitePoint[2] * m[i][2];
        }
        // Surround 0, 1 and 2 gives f 0.8, 0.9 and 1.0; c is interpolated through 0.525, 0.59 and
        // 0.69, so f 1.0 gives 0.69.
        float f = 0.8f + surround / 10.0f;
        float c = f >= 0.9f ? 0.59f + (0.69f - 0.59f) * (f - 0.9f) * 10.0f : 0.525f + (0.59f - 0.525f) * (f - 0.8f) * 10.0f;
        float d = f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        // The degree of adaptation d is clamped to the range [0, 1].
        d = Math.max(0.0f, Math.min(1.0f, d));
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // n is the background luminance over the white luminance; nbb and z both follow from it.
        float n = ColorMath.yFromLStar(backgroundLstar) / whitePoint[1];
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbD = new float[3];
        float[] rgbA = new float[3];
        for (int i = 0; i < 3; i++) {
            rgbD[i] = 100.0f / w[i] * d + 1.0f - d;
            float factor = (float) Math.pow(fl * rgbD[i] * w[i] / 100.0, 0.42);
            rgbA[i] = 400.0f * factor / (factor + 27.13f);
        }
        // aw is the achromatic response of the white point.
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), 1.48f + (float) Math.sqrt(n));
    }
}
