/*
 * Exposes an IndexedMap as a live collection: $id 0 gives the entry view, whose elements are
 * Map.Entry pairs, and any other value gives the key view. Both views read size, emptiness and
 * membership straight from the map. Every removal goes back into the map and calls prepareForWrite
 * first. Adding through either view throws UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends BaseCollection {
    /**
     * $id is fixed at construction and chooses the branch in every method.
     */
    public final byte $id;
    public final IndexedMap map;

    public MapView(IndexedMap indexedMap, byte b) {
        super(0);
        this.$id = b;
        this.map = indexedMap;
    }

    @Override
    public final int size() {
        switch (this.$id) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.$id) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // getClass rejects a null collection with NullPointerException before the unsupported
        // check.
        collection.getClass();
        switch (this.$id) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.$id) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.$id) {
            case 0:
                // An entry counts as present only when its key is found and the stored value
                // equals its value. areEqual treats two nulls as equal, so (k, null) matches a key
                // mapped to null. Non-entries return false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = this.map.indexOf(entry.getKey());
                    if (index >= 0) {
                        Object[] objArr = this.map.values;
                        objArr.getClass();
                        return Intrinsics.areEqual(objArr[index], entry.getValue());
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.$id) {
            case 0:
                collection.getClass();
                // The entry view hands the whole check to the map; the key view uses the inherited
                // containsAll.
                return this.map.containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.$id) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.$id) {
            case 0:
                // The iterator gets 0 for the entry view and 1 for the key view, matching this
                // view's $id.
                return new IndexedIterator(this.map, (byte) 0);
            default:
                return new IndexedIterator(this.map, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.$id) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // prepareForWrite runs before the lookup even when nothing is removed, e.g.
                    // for an entry whose key is present but whose value differs.
                    this.map.prepareForWrite();
                    int index = this.map.indexOf(entry.getKey());
                    if (index >= 0) {
                        Object[] objArr = this.map.values;
                        objArr.getClass();
                        if (Intrinsics.areEqual(objArr[index], entry.getValue())) {
                            // Removal goes by the index already found, so the key is not looked up
                            // twice.
                            this.map.removeAt(index);
                            return true;
                        }
                    }
                }
                return false;
            default:
                // Key removal returns false when indexOf gives a negative index, meaning the key
                // is absent.
                this.map.prepareForWrite();
                int index2 = this.map.indexOf(obj);
                if (index2 < 0) {
                    return false;
                }
                this.map.removeAt(index2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.$id) {
            case 0:
                collection.getClass();
                // Both views call prepareForWrite once up front and then use the inherited bulk
                // removal.
                this.map.prepareForWrite();
                return super.removeAll(collection);
            default:
                collection.getClass();
                this.map.prepareForWrite();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.$id) {
            case 0:
                collection.getClass();
                // Same order as removeAll: prepareForWrite first, then the inherited retainAll.
                this.map.prepareForWrite();
                return super.retainAll(collection);
            default:
                collection.getClass();
                this.map.prepareForWrite();
                return super.retainAll(collection);
        }
    }
}
