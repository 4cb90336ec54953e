/*
 * DEFAULT and charset hold the same Charset object.
 */
package unnamed;

import java.nio.charset.Charset;

/** The charset request bodies and form values are encoded with. */
public final class Charsets {
    public static final Charset DEFAULT = ii.a, charset = DEFAULT;
}
