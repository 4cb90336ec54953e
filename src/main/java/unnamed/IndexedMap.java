package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Map kept in insertion order in a key array and a value array; a read-only map rejects writes. */
public class IndexedMap extends AbstractMap {
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int size;
    public boolean readOnly;

    public final int indexOf(Object key) {
        for (int i = 0; i < size; i++) if (Objects.equals(keys[i], key)) return i;
        return -1;
    }

    public final void prepareForWrite() {
        if (readOnly) throw new UnsupportedOperationException();
    }

    public final void removeAt(int index) {
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        keys[size] = null;
        values[size] = null;
    }

    /** Whether every element of entries is an entry of this map. */
    public final boolean containsAll(Collection entries) {
        for (Object o : entries) {
            if (!(o instanceof Map.Entry)) return false;
            int index = indexOf(((Map.Entry) o).getKey());
            if (index < 0 || !Objects.equals(values[index], ((Map.Entry) o).getValue())) return false;
        }
        return true;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        prepareForWrite();
        int index = indexOf(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
        return null;
    }

    @Override
    public Object remove(Object key) {
        prepareForWrite();
        int index = indexOf(key);
        if (index < 0) return null;
        Object old = values[index];
        removeAt(index);
        return old;
    }

    @Override
    public void clear() {
        prepareForWrite();
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    @Override
    public Set entrySet() {
        return new MapView(this, (byte) 0);
    }

    @Override
    public Set keySet() {
        return new MapView(this, (byte) 1);
    }
}
