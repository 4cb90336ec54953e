/*
 * Both fields are mutable and start at zero.
 */
package unnamed;

/** Position and velocity of a spring at one time. */
public final class PositionVelocity {
    public float position;
    public float velocity;
}
