/*
 * Objects.hashCode counts null as 0, so combine(1, 31, null) gives 31.
 */
package unnamed;

import java.util.Objects;

/** One step of a 31-based hash: (hash + value's hash) * factor. */
public final class HashUtils {
    public static int combine(int hash, int factor, Object value) { return (hash + Objects.hashCode(value)) * factor; }
}
