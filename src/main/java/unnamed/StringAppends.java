/*
 * Mutates the caller's builder: it appends value, then end, and returns the builder's whole text.
 */
package unnamed;

public final class StringAppends {
    public static String finish(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }
}
