/*
 * Singleton API option whose instances all compare equal, with a hash taken from a fixed array so
 * that it agrees with equals.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultCacheKey implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    public static final DefaultCacheKey INSTANCE = new DefaultCacheKey();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The type carries no state, so any DefaultCacheKey equals any other.
        if (!(other instanceof DefaultCacheKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The nine-element array never changes, so every instance returns the same hash, keeping
        // hashCode consistent with equals.
        return Arrays.hashCode(
                new Object[]{
                        Boolean.valueOf(false),
                        Boolean.valueOf(false),
                        null,
                        Boolean.valueOf(false),
                        Boolean.valueOf(false),
                        null,
                        null,
                        null,
                        null
                }
        );
    }
}
