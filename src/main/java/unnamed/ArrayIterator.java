/*
 * Iterates either an Iterable, through an iterator taken at construction, or an Object[] by index.
 * kind decides which, and every call switches on it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator merged for two sources: kind 0 walks an Iterable such as a list of enum entries, any other kind an Object[]. */
public final class ArrayIterator implements Iterator {
    public final Object source;
    public final byte kind;
    public final Iterator items;
    public int index;

    public ArrayIterator(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
        // The source is cast according to kind, so a source of the other shape fails with
        // ClassCastException here or on first use.
        this.items = kind == 0 ? ((Iterable) source).iterator() : null;
    }

    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0:
                return items.hasNext();
            default:
                return index < ((Object[]) source).length;
        }
    }

    @Override
    public Object next() {
        switch (kind) {
            case 0:
                return items.next();
            default:
                Object[] array = (Object[]) source;
                // Past the end it throws NoSuchElementException with the index as its message, for
                // example "3" for a three-element array.
                if (index >= array.length) throw new NoSuchElementException(Integer.toString(index));
                return array[index++];
        }
    }
}
