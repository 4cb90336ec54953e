/*
 * Implements a random-access list backed by an array in which only the first size slots are in
 * use. Reads check the index against size. Every mutator first calls ensureMutable and then
 * increments modCount. Both add methods grow a full array to size*3/2+1.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableArrayList extends AbstractMutableList implements RandomAccess {
    public Object[] elements;
    public int size;
    /**
     * Shared instance built with mutable false and a zero-length array.
     */
    public static final MutableArrayList EMPTY = new MutableArrayList(new Object[0], 0, false);

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }

    /**
     * Returns a mutable copy whose array has exactly capacity slots, the extra ones null; for
     * example, size 3 and capacity 10 keep three elements in a ten-slot array. A capacity below
     * size throws IllegalArgumentException.
     */
    public final MutableArrayList copyWithCapacity(int capacity) {
        if (capacity < this.size) throw new IllegalArgumentException();

        Object[] newElements = Arrays.copyOf(elements, capacity);
        return new MutableArrayList(newElements, this.size, true);
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        // index == size is allowed and appends.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size < this.elements.length) {
            System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
        } else {
            // Grows to size*3/2+1, so 4 becomes 7 and 0 becomes 1; the two copies leave a gap at
            // index for the new element.
            Object[] newElements = new Object[((this.size * 3) / 2) + 1];
            System.arraycopy(this.elements, 0, newElements, 0, index);
            System.arraycopy(this.elements, index, newElements, index + 1, this.size - index);
            this.elements = newElements;
        }
        this.elements[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object result = this.elements[index];
        if (index < this.size - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, (this.size - index) - 1);
        }
        this.size--;
        this.modCount++;
        return result;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object result = this.elements[index];
        this.elements[index] = element;
        this.modCount++;
        return result;
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        if (this.size == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, ((this.size * 3) / 2) + 1);
        }
        this.elements[this.size++] = element;
        this.modCount++;
        return true;
    }

    /**
     * Keeps the given array itself rather than a copy; size must not exceed elements.length.
     */
    public MutableArrayList(Object[] elements, int size, boolean mutable) {
        this.mutable = mutable;
        this.elements = elements;
        this.size = size;
    }
}
