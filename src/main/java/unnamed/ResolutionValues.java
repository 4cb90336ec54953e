/*
 * Read-only List view backed directly by the array, not a copy. Because AbstractList throws for
 * set and add, those calls are unsupported.
 */
package unnamed;

import java.util.AbstractList;

/** The entries of an enum, as a list. */
public final class ResolutionValues extends AbstractList {
    private final Object[] items;

    public ResolutionValues(Object[] items) { this.items = items; }

    @Override
    public Object get(int index) { return items[index]; }

    @Override
    public int size() { return items.length; }
}
