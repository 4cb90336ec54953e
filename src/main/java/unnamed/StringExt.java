/*
 * Forwards to String.replace, which swaps every literal occurrence, and to StringUtils for the
 * prefix test with optional case.
 */
package unnamed;

/** String helpers. */
public final class StringExt {
    public static String replace(String s, String oldValue, String newValue) { return s.replace(oldValue, newValue); }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return StringUtils.startsWith(s, prefix, ignoreCase); }
}
