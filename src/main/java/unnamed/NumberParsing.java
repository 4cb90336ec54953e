/*
 * Kotlin's toIntOrNull: "12a" or "3000000000" give null instead of throwing.
 */
package unnamed;

/** Number parsing. */
public final class NumberParsing {
    public static Integer toIntOrNull(String s) { return kotlin.text.StringsKt.toIntOrNull(s); }
}
