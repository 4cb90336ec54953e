/*
 * Exposes kotlin.text functions to Java callers and fixes some defaults. firstWord splits once on
 * a colon or whitespace after trimming, so text with neither comes back whole.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Text helpers over kotlin.text. */
public class StringParser {
    public static boolean contains(String text, String part, boolean ignoreCase) { return StringsKt.contains(text, part, ignoreCase); }

    public static boolean f0(String text, String part, boolean ignoreCase) { return contains(text, part, ignoreCase); }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }

    /**
     * True for empty text and for text made only of whitespace.
     */
    public static boolean isBlank(CharSequence text) { return StringsKt.isBlank(text); }

    /**
     * Trims characters that Char.isWhitespace accepts, which is a wider set than String.trim
     * removes.
     */
    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }

    public static CharSequence trimText(String text) { return trim(text); }

    public static CharSequence trimValue(String text) { return trim(text); }

    /**
     * Passing text as the fallback means a missing delimiter returns the whole input: ("abc", ":")
     * gives "abc".
     */
    public static String substringBefore(String text, String delimiter) { return StringsKt.substringBefore(text, delimiter, text); }

    /**
     * Splits at the first delimiter only: ("a=b=c", "=", "") gives "b=c", and ("ab", "=", "x")
     * gives "x".
     */
    public static String substringAfterOr(String text, String delimiter, String missing) { return StringsKt.substringAfter(text, delimiter, missing); }

    /**
     * Text before the first delimiter, or all of it when there is none.
     */
    public static String firstToken(String text, String delimiter) { return substringBefore(text, delimiter); }

    /** The leading word: "2: Vga 640x480" gives "2". */
    public static String firstWord(String text) { return text.trim().split("[:\\s]", 2)[0]; }

    /**
     * Count comes first. A count above the length returns the whole text, and a negative count
     * throws.
     */
    public static String takeLast(int count, String text) { return StringsKt.takeLast(text, count); }
}
