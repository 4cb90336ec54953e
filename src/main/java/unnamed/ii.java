/*
 * Exposes UTF-8 from StandardCharsets as a static constant.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets. */
public final class ii {
    public static final Charset a = StandardCharsets.UTF_8;
}
