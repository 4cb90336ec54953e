/*
 * A concrete BaseTextItem built from its text, adding nothing of its own.
 */
package unnamed;

public final class SimpleTextItem extends BaseTextItem {
    public SimpleTextItem(String text) {
        super(text);
    }
}
