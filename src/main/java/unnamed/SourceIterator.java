/*
 * Walks a ListSource by index from 0. hasNext rereads size on each call, so elements added during
 * iteration are reached. remove keeps Iterator's default, which throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a ListSource from its first element to its last. */
public final class SourceIterator implements Iterator {
    public final ListSource source;
    public int index;

    public SourceIterator(ListSource source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < source.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return source.get(index++);
    }
}
