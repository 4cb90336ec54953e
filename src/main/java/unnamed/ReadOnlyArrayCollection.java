/*
 * Read-only Collection view over an object array. Every mutator throws
 * UnsupportedOperationException. Queries scan the array linearly with equals, and a null element
 * matches only a null entry. The array is kept as given, so later changes to it show up in size,
 * contents and iteration.
 */
package unnamed;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayCollection implements Collection, KMappedMarker {
    /**
     * The caller's array itself, never copied here; size and isEmpty follow its length.
     */
    public final Object[] values;

    public ReadOnlyArrayCollection(Object[] list) {
        values = list;
    }

    @Override
    public final boolean remove(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Returns true for an empty argument, and otherwise searches each argument element linearly,
     * returning false at the first one not found. For example, values [a, null] contain [null, a],
     * but not [b].
     */
    @Override
    public final boolean containsAll(Collection collection) {
        Object item;
        Iterable items = (Iterable) collection;
        if (((Collection) items).isEmpty()) {
            return true;
        }
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                return true;
            }
            item = it.next();
            // position of the item in the backing array, -1 if absent
            int index = -1;
            // Null is matched by identity in its own loop, because calling equals on a null item
            // would throw.
            if (item == null) {
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == null) {
                        index = i;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < values.length; i++) {
                    if (item.equals(values[i])) {
                        index = i;
                        break;
                    }
                }
            }
            if (index < 0) {
                return false;
            }
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object[] toArray() {
        Object[] values = this.values;
        // When the backing array's runtime type is exactly Object[], the array itself is returned,
        // so writes into the result change this collection. A subtype such as String[] is copied
        // into a fresh Object[], so callers can store any object in it.
        if (values.getClass().equals(Object[].class)) {
            return values;
        }
        return Arrays.copyOf(values, values.length, Object[].class);
    }

    @Override
    public final boolean isEmpty() {
        return values.length == 0;
    }

    @Override
    public final Iterator iterator() {
        // Iteration walks the same backing array, so it reflects the array's current contents.
        return new ArrayIterator(values, (byte) 1);
    }

    @Override
    public final boolean add(Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object value) {
        // position of the value in the backing array, -1 if absent
        int index = -1;
        // As in containsAll, null is looked up separately, and an array element of null never has
        // equals called on it.
        if (value == null) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < values.length; i++) {
                if (value.equals(values[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index >= 0;
    }

    @Override
    public final Object[] toArray(Object[] desination) {
        // The Kotlin helper follows the Collection.toArray(T[]) contract: it fills the given array
        // when it is large enough and otherwise allocates one of the same component type.
        return CollectionToArray.toArray(this, desination);
    }

    @Override
    public final int size() {
        return values.length;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
