/*
 * For example, with length 3, both 123 and 8123 become 7123; any other length or leading digit
 * passes through unchanged.
 */
package unnamed;

/** Phone number forms: a national number of `length` digits, or one led by 8, gets the country code 7. */
public final class PhoneText {
    public static String normalize(int length, String number) {
        if (number.length() == length) return "7" + number;
        if (number.length() == length + 1 && number.startsWith("8")) return "7" + number.substring(1);
        return number;
    }
}
