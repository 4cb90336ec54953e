/*
 * A mutable key-value pair owned by a SmallSortedMap. Equality and hashing depend only on key and
 * value, so it matches any Map.Entry with equal key and value, whatever map that entry belongs to.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** An entry of the sorted array part of SmallSortedMap; setValue honours the map's read-only state. */
public final class SmallMapEntry implements Map.Entry {
    public final SmallSortedMap owner;
    public final Comparable key;
    public Object value;

    public SmallMapEntry(SmallSortedMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        // The owner's check runs before the write, so if it throws, the old value stays in place.
        owner.checkMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry other = (Map.Entry) o;
        return Objects.equals(key, other.getKey()) && Objects.equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        // Null counts as 0 on either side; for example, a key hashing to 7 with a null value gives
        // 7.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }
}
