/*
 * Only the text's leading region is compared, so an empty prefix always matches and a longer
 * prefix never does.
 */
package unnamed;

/** startsWith(prefix, ignoreCase). */
public final class mg1 {
    public static boolean e0(String text, String prefix, boolean ignoreCase) { return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length()); }
}
