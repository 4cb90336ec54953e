/*
 * One shared immutable empty map; put calls on it throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** The shared empty map. */
public final class EmptyParams {
    public static final Map INSTANCE = Collections.emptyMap();
}
