/*
 * Parses text to a Long by returning CardNumbers.parseLong's result unchanged.
 */
package unnamed;

/** toLongOrNull. */
public final class lg1 {
    public static Long b0(String text) { return CardNumbers.parseLong(text); }
}
