/*
 * Joins each item's mapped text with separator between them.
 */
package unnamed;

/** Joins text pieces. */
public final class Joiner {
    public static String join(StringParserKt.Parts parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Object item : parts.items) {
            // Builder length decides the separator, so mapped items "" and "x" with "," give "x".
            if (sb.length() > 0) sb.append(separator);
            sb.append(parts.step.apply(item));
        }
        return sb.toString();
    }
}
