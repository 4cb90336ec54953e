/*
 * A live AbstractSet view over a SmallSortedMap: size reads the owner, and each iteration uses a
 * new EntryIterator; the kind byte is dropped.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** The entry set of a SmallSortedMap: array entries first, then overflow entries. */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap owner;

    public EntrySetView(SmallSortedMap owner, byte kind) {
        this.owner = owner;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(owner);
    }

    @Override
    public int size() {
        return owner.size();
    }
}
