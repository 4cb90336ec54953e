/*
 * Turns text into an Integer or a Long, giving null instead of throwing when the text is not a
 * whole number in range.
 */
package unnamed;

/** Number parsing that gives null for text that is not a number (Kotlin toIntOrNull / toLongOrNull). */
public final class CardNumbers {
    public static Integer parseInt(String text) {
        try {
            // Every failure lands in the catch and gives null. This covers null text, surrounding
            // spaces, and a value past Integer.MAX_VALUE such as "2147483648".
            return Integer.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static Integer toIntOrNull(String text) { return parseInt(text); }

    public static Long parseLong(String text) {
        try {
            return Long.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The three Long aliases all route to parseLong.
     */
    public static Long parseOrNull(String text) { return parseLong(text); }

    public static Long parse(String text) { return parseLong(text); }

    public static Long parseNumber(String text) { return parseLong(text); }
}
