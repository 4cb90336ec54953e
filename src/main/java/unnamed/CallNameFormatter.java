/*
 * Static helpers that turn values and dates into strings. The date patterns use Locale.US so
 * digits stay ASCII whatever the device locale, and each call builds its own SimpleDateFormat
 * instead of sharing one.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Text forms of values for the screens, the logs, file names and the server. */
public final class CallNameFormatter {
    public static String format(Object value) { return value == null ? "" : value.toString(); }

    /** At most max characters, the cut marked with "..". */
    public static String truncate(int max, String text) {
        if (text == null) return "null";
        // Example: max 5 and "abcdefgh" give "abc..". A max below 2 leaves an empty prefix, so the
        // result is ".." and can exceed max. A null text gives "null".
        return text.length() <= max ? text : text.substring(0, Math.max(0, max - 2)) + "..";
    }

    public static String formatDate(Date date) { return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(date); }

    public static String toDisplayDate(Date date) { return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US).format(date); }

    /** File-name safe, sortable. */
    public static String formatCallTime(Date date) { return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(date); }

    /** ISO-8601 UTC, as the server reads it. */
    public static String formatDateTime(Date date) { return date.toInstant().toString(); }

    public static String toJsonDate(Date date) { return date.toInstant().toString(); }
}
