/*
 * An abstract item holding one immutable text string given at construction.
 */
package unnamed;

/** An item that shows one text. */
public abstract class BaseTextItem {
    public final String text;

    public BaseTextItem(String text) {
        this.text = text;
    }
}
