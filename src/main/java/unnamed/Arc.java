/*
 * Plain mutable data for one arc, with no behaviour of its own.
 */
package unnamed;

/** One drawn segment of a progress indicator: start and end fractions, colour and rotation. */
public final class Arc {
    public float start;
    public float end;
    public int color;
    public float rotation;
}
