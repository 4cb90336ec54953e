/*
 * Value type for fields kept in parallel tags and objects arrays whose first count entries are in
 * use; equals and hashCode look only at those entries.
 */
package unnamed;

import java.util.Arrays;

/** Fields a message did not know, kept as parallel tag and value arrays. */
public final class UnknownFields {
    public int count;
    public int[] tags;
    public Object[] objects;
    public int memoizedSize = -1;
    public boolean mutable;

    public UnknownFields(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UnknownFields)) return false;
        UnknownFields other = (UnknownFields) o;
        // Copying up to count drops spare capacity, so a set with 8 slots and 2 fields equals one
        // with exactly 2.
        return count == other.count
                && Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(other.tags, count))
                && Arrays.deepEquals(Arrays.copyOf(objects, count), Arrays.copyOf(other.objects, count));
    }

    @Override
    public int hashCode() {
        // An empty set hashes to ((527 + 0) * 31 + 1) * 31 + 1 = 506479.
        return ((527 + count) * 31 + Arrays.hashCode(Arrays.copyOf(tags, count))) * 31
                + Arrays.deepHashCode(Arrays.copyOf(objects, count));
    }
}
