/*
 * Wraps one EncoderConfig, fixed for the encoder's lifetime.
 */
package unnamed;

/** A JSON data encoder and its configuration. */
public final class DataEncoder {
    public final EncoderConfig config;

    public DataEncoder(EncoderConfig config) { this.config = config; }
}
