/*
 * Solves the damped spring equation in closed form, measuring displacement from finalPosition, and
 * picks the overdamped, critical or underdamped formula by dampingRatio. Every call overwrites and
 * returns the same PositionVelocity, so a caller must copy its fields before calling again.
 */
package unnamed;

/** A damped spring: computes where a mass released at a position with a velocity is after a time. */
public final class SpringPhysics {
    public double finalPosition;
    /**
     * With the defaults, naturalFreq is about 38.7 per second and the ratio 0.5 selects the last
     * branch, giving a decaying oscillation around the target.
     */
    public double naturalFreq = Math.sqrt(1500.0);
    public double dampingRatio = 0.5;
    public float velocityThreshold;
    public float valueThreshold;
    private final PositionVelocity state = new PositionVelocity();

    public SpringPhysics(float finalPosition) { this.finalPosition = finalPosition; }

    public PositionVelocity computeState(double lastPosition, double lastVelocity, long elapsedMillis) {
        // At elapsed 0, every branch returns lastPosition and lastVelocity unchanged; this is a
        // quick check after editing a formula.
        double t = elapsedMillis / 1000d;
        double x0 = lastPosition - finalPosition;
        double w = naturalFreq, z = dampingRatio, x, v;
        if (z > 1) {
            double gm = -z * w - w * Math.sqrt(z * z - 1), gp = -z * w + w * Math.sqrt(z * z - 1);
            double b = (gm * x0 - lastVelocity) / (gm - gp), a = x0 - b;
            x = a * Math.exp(gm * t) + b * Math.exp(gp * t);
            v = a * gm * Math.exp(gm * t) + b * gp * Math.exp(gp * t);
        } else if (z == 1) {
            double b = lastVelocity + w * x0;
            x = (x0 + b * t) * Math.exp(-w * t);
            v = (x0 + b * t) * Math.exp(-w * t) * -w + b * Math.exp(-w * t);
        } else {
            // With the defaults, wd is 38.7 × √0.75 ≈ 33.5, the angular frequency of the
            // oscillation.
            double wd = w * Math.sqrt(1 - z * z), s = (z * w * x0 + lastVelocity) / wd, e = Math.exp(-z * w * t);
            x = e * (x0 * Math.cos(wd * t) + s * Math.sin(wd * t));
            v = -w * x * z + e * (-wd * x0 * Math.sin(wd * t) + wd * s * Math.cos(wd * t));
        }
        state.position = (float) (x + finalPosition);
        state.velocity = (float) v;
        return state;
    }
}
