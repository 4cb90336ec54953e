/*
 * startsWith compares the first prefix.length() characters through regionMatches, so a prefix
 * longer than s yields false instead of throwing. The remaining methods forward to Strings.
 */
package unnamed;

/** String helpers. */
public final class StringUtils {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static String concat(Object... parts) { return Strings.concat(parts); }

    public static String join2(Object a, Object b) { return Strings.concat(a, b); }

    public static String join3(Object a, Object b, Object c) { return Strings.concat(a, b, c); }

    public static StringBuilder builderOf(Object... parts) { return Strings.builder(parts); }
}
