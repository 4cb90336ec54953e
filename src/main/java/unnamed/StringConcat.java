/*
 * Thin forwards. The varargs methods hand their parts to Strings, which appends each part in
 * order, so a null part prints as "null". The two-argument forms put the prefix first.
 */
package unnamed;

/** String building helpers. */
public final class StringConcat {
    public static String concat(Object... parts) { return Strings.concat(parts); }

    public static String concatParts(Object... parts) { return Strings.concat(parts); }

    public static String join(Object... parts) { return Strings.concat(parts); }

    public static StringBuilder joinToBuilder(Object... parts) { return Strings.builder(parts); }

    /**
     * The value comes first in the parameters but the prefix leads the output: of(5, "n=") gives
     * "n=5".
     */
    public static String of(Object value, String prefix) { return prefix + value; }

    public static String prefixed(Object value, String prefix) { return prefix + value; }

    public static String withNumber(int value, String prefix) { return prefix + value; }
}
