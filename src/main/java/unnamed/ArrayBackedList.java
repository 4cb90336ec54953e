/*
 * Wraps a copy of the array's first count elements in an unmodifiable list, so later writes to the
 * array don't show through.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An immutable list over the first count elements of an array. */
public final class ArrayBackedList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);
    private final List<Object> list;

    public ArrayBackedList(int count, Object[] elements) {
        // A count larger than the array pads the copy with nulls; a negative count throws.
        this.list = Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(elements, count)));
    }

    public boolean isEmpty() { return list.isEmpty(); }

    public List<Object> asList() { return list; }
}
