/*
 * Keys and values share an index in parallel arrays, with size counting used slots; lookups scan
 * linearly, and clear and the iterator's writes call prepareForWrite first, so a read-only map
 * throws before changing.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/** Map kept in insertion order in a key array and a value array; a read-only map rejects writes. */
public class IndexedMap {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int size;
    public boolean readOnly;

    public final int indexOf(Object key) {
        // Objects.equals also matches a null key.
        for (int i = 0; i < size; i++) if (Objects.equals(keys[i], key)) return i;
        return -1;
    }

    public final void prepareForWrite() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    public final void removeAt(int index) {
        // Shifts the tail left by one; e.g. size 4, index 1 copies slots 2 and 3 into 1 and 2.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        // Clears the freed last slot so the arrays hold no reference to the removed pair.
        keys[size] = null;
        values[size] = null;
    }

    /** Whether every element of entries is an entry of this map. */
    public final boolean containsAll(Collection entries) {
        for (Object o : entries) {
            // An empty collection gives true; any element that is not an entry gives false.
            if (!(o instanceof Map.Entry)) return false;
            int index = indexOf(((Map.Entry) o).getKey());
            if (index < 0 || !Objects.equals(values[index], ((Map.Entry) o).getValue())) return false;
        }
        return true;
    }

    public final boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final void clear() {
        prepareForWrite();
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }
}
