/*
 * Cursor over an IndexedMap's arrays; an entry's setValue writes through to the map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an IndexedMap in order: kind 0 yields live entries, any other kind the keys. */
public final class IndexedIterator implements Iterator {
    public final IndexedMap map;
    public final byte kind;
    public int index;
    public int last = -1;

    public IndexedIterator(IndexedMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        // Reads map.size live, so removals through the map shorten the walk.
        return index < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        last = index++;
        if (kind != 0) return map.keys[last];
        final int at = last;
        // setValue checks read-only first, so a read-only map throws before values changes.
        return new AbstractMap.SimpleEntry(map.keys[at], map.values[at]) {
            @Override
            public Object setValue(Object value) {
                map.prepareForWrite();
                map.values[at] = value;
                return super.setValue(value);
            }
        };
    }

    @Override
    public void remove() {
        if (last < 0) throw new IllegalStateException();
        map.prepareForWrite();
        map.removeAt(last);
        // E.g. after next returns index 1, removeAt moves entry 2 into slot 1, so index returns to
        // 1; resetting last blocks a second remove.
        index = last;
        last = -1;
    }
}
