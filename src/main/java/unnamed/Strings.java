/*
 * Central builder behind the other string helpers. builder appends every part in order through
 * StringBuilder.append(Object), and the concat family, with its aliases, turns that builder into a
 * String. The two-value helpers use +, which prints null as "null".
 */
package unnamed;

/** String building helpers. */
public final class Strings {
    public static String concat(Object... parts) { return builder(parts).toString(); }

    public static String concatAll(Object... parts) { return concat(parts); }

    public static String concatWith(Object... parts) { return concat(parts); }

    public static String wrap(Object... parts) { return concat(parts); }

    /**
     * withSuffix(3, "px") gives "3px", and a null value gives "nullpx".
     */
    public static String withSuffix(Object value, String suffix) { return value + suffix; }

    /** prefix + a + middle + b. */
    public static String format(Object a, String prefix, Object b, String middle) { return prefix + a + middle + b; }

    public static StringBuilder builder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        // Null parts append as "null" and no parts give an empty builder: builder(1, null, "x")
        // reads "1nullx".
        for (Object part : parts) sb.append(part);
        return sb;
    }

    public static StringBuilder builderOf(Object... parts) { return builder(parts); }

    public static StringBuilder startBuilder(Object... parts) { return builder(parts); }

    public static StringBuilder joinToBuilder(Object... parts) { return builder(parts); }

    public static StringBuilder join(Object... parts) { return builder(parts); }

    /**
     * The enum overload throws on null. The int overload returns its argument unchanged.
     */
    public static int ordinal(Enum<?> value) { return value.ordinal(); }

    public static int ordinal(int value) { return value; }

    /** Slots for the constants of a switch map. */
    public static Object[] values(int count) { return new Object[count]; }

    /**
     * Throws NullPointerException for null and otherwise does nothing.
     */
    public static void verify(Object value) { java.util.Objects.requireNonNull(value); }
}
