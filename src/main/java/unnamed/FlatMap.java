/*
 * Keys and values sit in parallel arrays by slot, and metadata packs eight control bytes per long.
 * findSlot probes linearly from the key's hash to the first empty slot, or to a slot whose tag and
 * key both match; get and put both start there.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressing map. One control byte per slot in metadata: 0x80 marks an empty slot, a value
 * below 128 an occupied one, 0xFF the end sentinel after the last slot.
 */
public final class FlatMap {
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;
    private int capacity;

    public FlatMap() {
        this(6);
    }

    public FlatMap(int initialCapacity) {
        int capacity = 0;
        // Picks the first of 7, 15, 31 and so on whose 7/8 holds initialCapacity: 6 gives 7 (7 * 7
        // / 8 = 6), 7 gives 15, and 0 leaves 0.
        while (capacity > 0 ? capacity * 7 / 8 < initialCapacity : initialCapacity > 0) {
            capacity = capacity * 2 + 1 < 7 ? 7 : capacity * 2 + 1;
        }
        init(capacity);
    }

    private void init(int capacity) {
        this.capacity = capacity;
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = new long[(capacity + 15) >> 3];
        Arrays.fill(metadata, 0x8080808080808080L);
        setControl(capacity, 0xFF);
        size = 0;
    }

    private int control(int slot) {
        // Slot s is byte s & 7 of long s >> 3, counted from the low end, so slot 9 is the second
        // byte of metadata[1].
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    private void setControl(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int findSlot(Object key) {
        int hash = key == null ? 0 : key.hashCode() * 0xCC9E2D51;
        for (int i = 0; i < capacity; i++) {
            // floorMod keeps negative hashes in range: hash -3 at capacity 7 starts at slot 4.
            int slot = Math.floorMod(hash + i, capacity);
            int c = control(slot);
            if (c == 0x80 || (c == (hash & 0x7F) && java.util.Objects.equals(keys[slot], key))) {
                return slot;
            }
        }
        // -1 means every slot was probed without finding a match or an empty slot, which includes
        // capacity 0.
        return -1;
    }

    public Object get(Object key) {
        int slot = findSlot(key);
        return slot >= 0 && control(slot) < 128 ? values[slot] : null;
    }

    public void put(Object key, Object value) {
        int slot = findSlot(key);
        // Grows when no slot was found or a new key would pass 7/8 of capacity: at 7 slots and
        // size 6, a new key makes the table 15 slots.
        if (slot < 0 || (control(slot) == 0x80 && size + 1 > capacity * 7 / 8)) {
            Object[] oldKeys = keys;
            Object[] oldValues = values;
            int oldCapacity = capacity;
            long[] oldMetadata = metadata;
            init(oldCapacity * 2 + 1 < 7 ? 7 : oldCapacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                // Read inline, since control() now sees the new arrays.
                if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFF) < 128) {
                    put(oldKeys[i], oldValues[i]);
                }
            }
            // Slots move with capacity, so the key's slot is searched again.
            slot = findSlot(key);
        }
        if (control(slot) == 0x80) {
            size++;
            keys[slot] = key;
            // The tag must come from the same hash as in findSlot, or later lookups miss the key.
            setControl(slot, (key == null ? 0 : key.hashCode() * 0xCC9E2D51) & 0x7F);
        }
        values[slot] = value;
    }
}
