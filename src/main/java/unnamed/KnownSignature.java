/*
 * Compares certificates by content: equals and hashCode both go through Arrays, so separate arrays
 * with the same bytes match as map or set keys.
 */
package unnamed;

import java.util.Arrays;

/** A certificate known to the signature verifier; equal when the bytes are equal. */
public class KnownSignature {
    public final byte[] bytes;

    public KnownSignature(byte[] bytes) { this.bytes = bytes; }

    @Override
    public boolean equals(Object o) { return o instanceof KnownSignature && Arrays.equals(bytes, ((KnownSignature) o).bytes); }

    @Override
    public int hashCode() { return Arrays.hashCode(bytes); }
}
