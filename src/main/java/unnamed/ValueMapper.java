/*
 * Function used to join a list into a request value: kind 24 maps 1234 to "card=1234", and any
 * other kind maps it to "1234".
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Maps a list item to its text in a joined request value: 24 a card of the balance query, 25 a notice id. */
public final class ValueMapper implements Function1 {
    public final byte kind;

    public ValueMapper(byte kind) { this.kind = kind; }

    @Override
    public Object invoke(Object item) {
        return kind == 24 ? "card=" + item : String.valueOf(item);
    }
}
