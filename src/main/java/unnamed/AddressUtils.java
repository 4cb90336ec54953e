/*
 * Helpers for SIP address text; normalize pulls out the user part.
 */
package unnamed;

/** SIP address helpers. */
public final class AddressUtils {
    /** The user part of an address: "Ann <sip:7900@host;transport=udp>" gives "7900". */
    public static String normalize(String address) {
        String s = address.trim();
        int lt = s.indexOf('<');
        // A '<' with no closing '>' keeps everything after it.
        if (lt >= 0) s = s.substring(lt + 1, s.indexOf('>', lt) > 0 ? s.indexOf('>', lt) : s.length());
        if (s.startsWith("sips:")) s = s.substring(5);
        else if (s.startsWith("sip:")) s = s.substring(4);
        int end = s.indexOf('@');
        // "sip:7900;user=phone" has no '@', so it is cut at ';' and gives "7900".
        if (end < 0) end = s.indexOf(';');
        return end >= 0 ? s.substring(0, end) : s;
    }
}
