/*
 * Holds the one encoder that the backend applies to its batches.
 */
package unnamed;

/** The event upload backend; encodes batches with its encoder. */
public final class CctBackend {
    public final DataEncoder encoder;

    public CctBackend(DataEncoder encoder) { this.encoder = encoder; }
}
