/*
 * Sorted map for Comparable keys. Up to 16 entries sit in a sorted list found by binary search,
 * and larger keys spill into a TreeMap overflow. put inserts at the search position and, when the
 * list is full, moves its last entry to the overflow. Removal refills the list with the smallest
 * overflow entry. Together these keep every list key below every overflow key. create starts with
 * immutable empty collections, which are swapped for mutable ones on the first write. When
 * readOnly is set, clear, put, remove and getOverflowMap throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

    public static final int NO_FLAGS = 0;
    public List entries;
    public Map overflow;
    /**
     * Descending view of the overflow TreeMap, set together with it in getOverflowMap.
     */
    public Map descendingOverflow;
    public boolean readOnly;
    /**
     * Built on the first entrySet call and reused after that.
     */
    public volatile EntrySetView entrySetView;

    /**
     * Returns the index of the key if found, otherwise -(insertionPoint + 1). The key is compared
     * with the last entry first, so adding a largest key costs one comparison. With keys [2,5,9],
     * 12 returns -4 (insertion point 3). For 6, the loop narrows to j=2 and returns -3 (insertion
     * point 2).
     */
    public int binarySearch(Comparable comparable)
    {
        int j = 0;
        int k = entries.size() - 1;
        if(k >= 0)
        {
            int i = comparable.compareTo(((SmallMapEntry)entries.get(k)).key);
            if(i > 0)
                return -(k + 2);
            if(i == 0)
                return k;
        }
        do
        {
            if(j > k)
                break;
            int l = (j + k) / 2;
            int j1 = comparable.compareTo(((SmallMapEntry)entries.get(l)).key);
            if(j1 < 0)
                k = l - 1;
            else
            if(j1 > 0)
                j = l + 1;
            else
                return l;
        } while(true);
        return -(j + 1);
    }

    public void checkMutable()
    {
        if(readOnly)
            throw new UnsupportedOperationException();
        else
            return;
    }

    public Map.Entry getEntry(int i)
    {
        return (Map.Entry)entries.get(i);
    }

    @Override
    public void clear()
    {
        checkMutable();
        if(!entries.isEmpty())
            entries.clear();
        if(!overflow.isEmpty())
            overflow.clear();
    }

    /**
     * A key that is not Comparable throws ClassCastException here.
     */
    @Override
    public boolean containsKey(Object obj)
    {
        Comparable comparable = (Comparable)obj;
        return binarySearch(comparable) >= 0 || overflow.containsKey(comparable);
    }

    public Set overflowEntrySet()
    {
        if(overflow.isEmpty())
            return Collections.emptySet();
        else
            return overflow.entrySet();
    }

    /**
     * On first use, the empty immutable map from create is replaced by a TreeMap, and overflow
     * stays a TreeMap from then on.
     */
    public SortedMap getOverflowMap()
    {
        checkMutable();
        if(overflow.isEmpty() && !(overflow instanceof TreeMap))
        {
            overflow = new TreeMap();
            descendingOverflow = ((TreeMap)overflow).descendingMap();
        }
        return (SortedMap)overflow;
    }

    @Override
    public Set entrySet()
    {
        if(entrySetView == null)
            entrySetView = new EntrySetView(this, (byte)1);
        return entrySetView;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // Any other Map is compared through the entry-set equality of AbstractMap.
        if(!(obj instanceof SmallSortedMap))
            return super.equals(obj);
        SmallSortedMap smallsortedmap = (SmallSortedMap)obj;
        int i = size();
        if(i != smallsortedmap.size())
            return false;
        // If the lists differ in length, the entries split differently, so the whole entry sets
        // are compared. Otherwise the list entries are compared in order, and then the overflow
        // maps.
        int j = entries.size();
        if(j != smallsortedmap.entries.size())
            return ((AbstractSet)entrySet()).equals(smallsortedmap.entrySet());
        for(int k = 0; k < j; k++)
            if(!getEntry(k).equals(smallsortedmap.getEntry(k)))
                return false;

        // Sizes differ only when the overflow holds entries.
        if(j != i)
            return overflow.equals(smallsortedmap.overflow);
        return true;
    }

    @Override
    public Object get(Object obj)
    {
        Comparable comparable = (Comparable)obj;
        int i = binarySearch(comparable);
        if(i >= 0)
            return ((SmallMapEntry)entries.get(i)).value;
        else
            return overflow.get(comparable);
    }

    @Override
    public int hashCode()
    {
        // The sum of the entry hashes plus the overflow hash, which is itself a sum of entry
        // hashes, matches the Map hashCode rule.
        int i = 0;
        int j = entries.size();
        int k = 0;
        while(k < j) 
        {
            i += ((SmallMapEntry)entries.get(k)).hashCode();
            k++;
        }
        if(overflow.size() > 0)
            i += overflow.hashCode();
        return i;
    }

    @Override
    public Object put(Object obj, Object obj1)
    {
        Comparable comparable = (Comparable)obj;
        return put(comparable, obj1);
    }

    /**
     * An existing list key is updated in place and the call returns what setValue returns. A new
     * key returns null.
     */
    public Object put(Comparable comparable, Object obj)
    {
        checkMutable();
        int i = binarySearch(comparable);
        if(i >= 0)
            return ((SmallMapEntry)entries.get(i)).setValue(obj);
        checkMutable();
        // Swaps the immutable empty list from create for an ArrayList sized for 16 entries.
        if(entries.isEmpty() && !(entries instanceof ArrayList))
            entries = new ArrayList(16);
        int j = -(i + 1);
        // An insertion point of 16 or more means the key is larger than every list key, so it goes
        // straight to the overflow. This also updates a key already there.
        if(j >= 16)
            return getOverflowMap().put(comparable, obj);
        // The list is full: its largest entry, at index 15, moves to the overflow, where it
        // becomes the smallest key, before the new entry takes position j.
        if(entries.size() == 16)
        {
            SmallMapEntry smallmapentry = (SmallMapEntry)entries.remove(15);
            getOverflowMap().put(smallmapentry.key, smallmapentry.value);
        }
        entries.add(j, new SmallMapEntry(this, comparable, obj));
        return null;
    }

    @Override
    public Object remove(Object obj)
    {
        checkMutable();
        Comparable comparable = (Comparable)obj;
        int i = binarySearch(comparable);
        if(i >= 0)
            return removeEntryAt(i);
        // Overflow keys are checked only when the key is not in the list.
        return overflow.isEmpty() ? null : overflow.remove(comparable);
    }

    /**
     * The smallest overflow key is larger than every list key, so adding it at the end keeps the
     * list sorted and refills it to 16 when the overflow has entries.
     */
    public Object removeEntryAt(int i)
    {
        checkMutable();
        Object obj = ((SmallMapEntry)entries.remove(i)).value;
        if(!overflow.isEmpty())
        {
            // move the smallest overflow entry into the freed array slot
            Iterator iterator = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry)iterator.next();
            entries.add(new SmallMapEntry(this, (Comparable)entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return obj;
    }

    @Override
    public int size()
    {
        return entries.size() + overflow.size();
    }

    public static SmallSortedMap create()
    {
        SmallSortedMap smallsortedmap = new SmallSortedMap();
        smallsortedmap.entries = Collections.emptyList();
        // Both overflow fields start on the same immutable empty map; getOverflowMap replaces both
        // on the first spill.
        smallsortedmap.descendingOverflow = smallsortedmap.overflow = Collections.emptyMap();
        return smallsortedmap;
    }
}
