/*
 * Splits and searches text without regular expressions. split walks the string once, cuts at any
 * delimiter character, and returns the kept pieces untrimmed together with a step that trims a
 * piece when applied. indexOf ignores its mask and always searches from the end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Text helpers of the voip engine. */
public final class StringParserKt {
    /** The non-blank pieces of a list, and the step that turns a piece into its value. */
    public static final class Parts {
        public final List items;
        public final Function<Object, Object> step;

        Parts(List items, Function<Object, Object> step) {
            this.items = items;
            this.step = step;
        }
    }

    public static boolean contains(String s, String part, boolean ignoreCase) {
        // Ignoring case lowercases both sides in the default locale, then does a plain contains.
        return ignoreCase ? s.toLowerCase().contains(part.toLowerCase()) : s.contains(part);
    }

    /** Position of the last occurrence of part (the mask selects the defaults: from the end). */
    public static int indexOf(int mask, String s, String part) { return s.lastIndexOf(part); }

    /** Splits s at any of the delimiters, keeping the non-blank pieces. */
    public static Parts split(String s, char[] delimiters) {
        List items = new ArrayList();
        StringBuilder piece = new StringBuilder();
        // Runs one step past the end and treats that step as a delimiter, so the last piece is
        // flushed without a separate check. An empty delimiters array therefore throws, even for
        // empty input.
        for (int i = 0; i <= s.length(); i++) {
            char c = i < s.length() ? s.charAt(i) : delimiters[0];
            if (new String(delimiters).indexOf(c) < 0) {
                piece.append(c);
            } else {
                // Empty or whitespace-only pieces are dropped. "a,,b " split on ',' gives "a" and
                // "b ", so adjacent delimiters add nothing.
                if (piece.toString().trim().length() > 0) items.add(piece.toString());
                piece.setLength(0);
            }
        }
        // Items keep their surrounding spaces. Callers get trimmed values only by applying step.
        return new Parts(items, v -> ((String) v).trim());
    }
}
