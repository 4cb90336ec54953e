/*
 * An immutable triple of an item factory, the parameters for one item, and a kind byte, all fixed
 * at construction.
 */
package unnamed;

/** An item factory bound to the parameters of one item. */
public final class BoundItem {
    public final ItemFactory factory;
    public final ItemParams params;
    public final byte kind;

    public BoundItem(ItemFactory factory, ItemParams params, byte kind) {
        this.factory = factory;
        this.params = params;
        this.kind = kind;
    }
}
