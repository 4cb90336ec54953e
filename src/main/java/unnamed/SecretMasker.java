/*
 * Masks a string as four asterisks, adding its last four characters only when it is longer than
 * eight.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class SecretMasker {
    private static final Pattern camelCasePattern = Pattern.compile("(?<=[a-zA-Z])[A-Z]");

    public static final String maskSecret(String str) {
        str.getClass();
        if (str.length() > 8) {
            return "****".concat(StringParser.takeLast(4, str));
        }
        return "****";
    }
}
