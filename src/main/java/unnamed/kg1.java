/*
 * Trims first; any exception, including from null text, gives null; NaN and Infinity parse.
 */
package unnamed;

/** toFloatOrNull. */
public final class kg1 {
    public static Float Z(String text) {
        try {
            return Float.valueOf(text.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
