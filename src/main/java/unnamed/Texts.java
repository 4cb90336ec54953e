/*
 * Joins strings with +, so a null prints as "null": wrap("[", "x", "]") gives "[x]". builderOf
 * forwards its strings to Strings.builder.
 */
package unnamed;

/** String concatenation helpers. */
public final class Texts {
    public static String wrap(String prefix, String value, String suffix) { return prefix + value + suffix; }

    public static StringBuilder builderOf(String... parts) { return Strings.builder((Object[]) parts); }

    public static String concat(String a, String b) { return a + b; }
}
