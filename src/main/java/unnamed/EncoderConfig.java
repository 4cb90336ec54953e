/*
 * Immutable bundle of encoder lookups keyed by type, a fallback encoder and the ignoreNulls flag;
 * the maps are stored as given, not copied, so later changes to them show through.
 */
package unnamed;

import java.util.Map;

/** Encoders by type: object encoders write fields, value encoders give one value; fallback for the rest. */
public final class EncoderConfig {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNulls;

    public EncoderConfig(Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
