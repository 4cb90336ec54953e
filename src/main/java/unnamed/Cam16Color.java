/*
 * Converts colors between packed ARGB integers and the CAM16 appearance model. fromArgb runs the
 * forward model: linearize sRGB, move to XYZ and then to cone space, adapt, compress, and derive
 * hue, lightness J and chroma C. fromJch builds an instance straight from J, C and hue. Both of
 * those use ViewingConditions.DEFAULT, while toArgb inverts the model from hue, chroma and
 * lightness under the conditions passed in. An ARGB value therefore survives a round trip only
 * when toArgb gets the same conditions. All fields are final, so an instance never changes after
 * construction.
 */
package unnamed;

import android.graphics.Color;
import androidx.core.graphics.ColorUtils;

public final class Cam16Color {
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float colorfulness;
    public final float aStar;
    public final float bStar;

    public Cam16Color(float hue, float chroma, float lightness, float colorfulness, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.colorfulness = colorfulness;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static Cam16Color fromArgb(int argb) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float red = ColorMath.linearized(Color.red(argb));
        float green = ColorMath.linearized(Color.green(argb));
        float blue = ColorMath.linearized(Color.blue(argb));
        // Each output component is the dot product of one matrix row with the input vector: first
        // linear RGB to XYZ, then XYZ to CAM16 cone space.
        float[][] inputMatrix1 = ColorMath.srgbToXyz;
        float x1 = inputMatrix1[0][0] * red + inputMatrix1[0][1] * green + inputMatrix1[0][2] * blue;
        float y1 = inputMatrix1[1][0] * red + inputMatrix1[1][1] * green + inputMatrix1[1][2] * blue;
        float z1 = inputMatrix1[2][0] * red + inputMatrix1[2][1] * green + inputMatrix1[2][2] * blue;
        float[][] inputMatrix2 = ColorMath.xyzToCam16Rgb;
        float x2 = inputMatrix2[0][0] * x1 + inputMatrix2[0][1] * y1 + inputMatrix2[0][2] * z1;
        float y2 = inputMatrix2[1][0] * x1 + inputMatrix2[1][1] * y1 + inputMatrix2[1][2] * z1;
        float z2 = inputMatrix2[2][0] * x1 + inputMatrix2[2][1] * y1 + inputMatrix2[2][2] * z1;
        // Chromatic adaptation scales each cone channel by its own factor from the viewing
        // conditions.
        float[] rgbD = conditions.rgbD;
        float rD = rgbD[0] * x2;
        float gD = rgbD[1] * y2;
        float bD = rgbD[2] * z2;
        // Math.pow returns NaN for a negative base with a fractional exponent, so only the
        // magnitude is compressed and signum restores the sign below.
        float rAF = (float) Math.pow(Math.abs(rD) * conditions.fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * conditions.fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * conditions.fl / 100.0, 0.42);
        // 400·x/(x+27.13) saturates, so the response stays below 400 in magnitude however large x
        // grows. toArgb undoes this with x = 27.13·|r|/(400-|r|).
        float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
        // a and b are the opponent signals that set hue and chroma; p2 is the achromatic response,
        // which is scaled by nbb before it sets lightness.
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;
        float b = (float) (rA + gA - bA * 2.0) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = atan2 * 180.0f / 3.1415927f;
        // Folds atan2's (-180, 180] degree range into [0, 360); for example, -90 becomes 270.
        float hue = atanDegrees < 0.0f ? atanDegrees + 360.0f : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = hue * 3.1415927f / 180.0f;
        float ac = p2 * conditions.nbb;
        // J reaches 100 when the achromatic response equals the white response aw.
        float j = 100.0f * (float) Math.pow(ac / conditions.aw, conditions.z * conditions.c);
        Math.sqrt(j / 100.0f);
        float awPlusFour = conditions.aw + 4.0f;
        float huePrime = hue < 20.14 ? hue + 360.0f : hue;
        // Eccentricity factor: with the cosine in [-1, 1], it ranges from 0.7 to 1.2.
        float eHue = 0.25f * (float) (Math.cos(huePrime * 3.141592653589793 / 180.0 + 2.0) + 3.8);
        float p1 = eHue * 3846.1538f * conditions.nc * conditions.ncb * (float) Math.sqrt((a * a) + (b * b));
        float t = p1 / (u + 0.305f);
        // With C = alpha·sqrt(J/100), a black input with J = 0 gives chroma 0 whatever t is.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);
        float c = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * conditions.c / awPlusFour);
        // 43.85965 is 1/0.0228, so mStar = ln(1 + 0.0228·flRoot·C)/0.0228. This log compression
        // keeps mStar below flRoot·C for positive C.
        float mStar = (float) Math.log(conditions.flRoot * c * 0.0228f + 1.0f) * 43.85965f;
        // The fourth field is computed from J alone as 1.7·J/(1 + 0.007·J); J = 50 gives 85/1.35 ≈
        // 62.96. aStar and bStar place mStar at the hue angle.
        return new Cam16Color(hue, c, j, 1.7f * j / (0.007f * j + 1.0f), mStar * (float) Math.cos(hueRadians), mStar * (float) Math.sin(hueRadians));
    }

    /**
     * No color conversion happens here: J, C and hue are stored as given, and only the derived
     * fields are computed, using the same formulas as fromArgb.
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float c = conditions.c;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float awPlusFour = conditions.aw + 4.0f;
        float m = conditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * conditions.c / awPlusFour);
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        double hueRadians = 3.1415927f * hue / 180.0f;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), aStar, bStar);
    }

    public final int toArgb(ViewingConditions conditions) {
        // A zero chroma or lightness gives alpha 0 directly, which avoids dividing by sqrt(0) when
        // J is 0.
        float alpha =
                (this.chroma == 0.0 || this.lightness == 0.0) ? 0.0f : this.chroma / (float) Math.sqrt(this.lightness / 100.0);
        float n = conditions.n;
        float fl = conditions.fl;
        // Inverts alpha = (1.64 - 0.29^n)^0.73·t^0.9; the exponent 1.111… is 1/0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927f / 180.0f;
        float eHue = 0.25f * (float) (Math.cos(hueRadians + 2.0d) + 3.8d);
        // Inverts J = 100·(ac/aw)^(c·z) to get the achromatic response back.
        float ac = conditions.aw * ((float) Math.pow(this.lightness / 100.0, 1.0 / conditions.c / conditions.z));
        float p1 = eHue * 3846.1538f * conditions.nc * conditions.ncb;
        float p2 = ac / conditions.nbb;
        float sinH = (float) Math.sin(hueRadians);
        float cosH = (float) Math.cos(hueRadians);
        // gamma is the length of the opponent vector, solved so that a = gamma·cosH and b =
        // gamma·sinH reproduce both t and the achromatic response p2.
        float gamma = (23.0f * (p2 + 0.305f) * t) / (((23.0f * p1) + (11.0f * t * cosH)) + (108.0f * t * sinH));
        float a2 = gamma * cosH;
        float b = gamma * sinH;
        float p2Scaled = p2 * 460.0f;
        // These three combinations of p2, a and b recover the compressed cone responses.
        float r = (288.0f * b + (451.0f * a2 + p2Scaled)) / 1403.0f;
        float g = (p2Scaled - 891.0f * a2 - 261.0f * b) / 1403.0f;
        float b2 = (p2Scaled - 220.0f * a2 - 6300.0f * b) / 1403.0f;
        // Inverse of the saturating compression. When |r| is above 400 the ratio turns negative
        // and max clamps it to 0. The exponent 2.38… is 1/0.42.
        float rAF = (float) Math.max(0.0, Math.abs(r) * 27.13 / (400.0 - Math.abs(r)));
        float flScale = 100.0f / fl;
        float rC = Math.signum(r) * flScale * (float) Math.pow(rAF, 2.380952380952381);
        float gAF = (float) Math.max(0.0, Math.abs(g) * 27.13 / (400.0 - Math.abs(g)));
        float gC = Math.signum(g) * flScale * (float) Math.pow(gAF, 2.380952380952381);
        float bAF = (float) Math.max(0.0, Math.abs(b2) * 27.13 / (400.0 - Math.abs(b2)));
        float bC = Math.signum(b2) * flScale * (float) Math.pow(bAF, 2.380952380952381);
        // Undoes the chromatic adaptation, then maps cone space back to XYZ; ColorUtils turns that
        // XYZ into an ARGB int.
        float rF = rC / conditions.rgbD[0];
        float gF = gC / conditions.rgbD[1];
        float bF = bC / conditions.rgbD[2];
        float[][] outputMatrix = ColorMath.cam16RgbToXyz;
        float x = outputMatrix[0][0] * rF + outputMatrix[0][1] * gF + outputMatrix[0][2] * bF;
        float y = outputMatrix[1][0] * rF + outputMatrix[1][1] * gF + outputMatrix[1][2] * bF;
        float z2 = outputMatrix[2][0] * rF + outputMatrix[2][1] * gF + outputMatrix[2][2] * bF;
        return ColorUtils.XYZToColor(x, y, z2);
    }
}
