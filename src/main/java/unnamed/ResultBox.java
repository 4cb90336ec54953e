/*
 * Wraps one value so that a Result can pass where a plain object is expected.
 */
package unnamed;

/** A boxed kotlin Result value, as a suspend function returning Result hands it on. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
