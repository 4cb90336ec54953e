/*
 * y0 forwards to the static trim inherited from StringParser.
 */
package unnamed;

/** Text helpers (see StringParser): f0 contains, y0 trim. */
public final class eg1 extends StringParser {
    public static CharSequence y0(String text) { return trim(text); }
}
