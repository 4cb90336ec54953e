/*
 * Walks a ViewGroup's children by index, reading the live child count at every step.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import java.util.Iterator;

/** Iterates the children of a view group; remove takes out the last one returned. */
public final class ChildIterator implements Iterator<View> {
    public final ViewGroup group;
    public final int kind;
    public int index;

    public ChildIterator(ViewGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        if (child == null) {
            // getChildAt gives null past the end, which is reported here as
            // IndexOutOfBoundsException.
            throw new IndexOutOfBoundsException();
        }
        return child;
    }

    @Override
    public void remove() {
        // Stepping index back keeps it on the child that slid into the freed slot. After next
        // returned child 2, index 3 drops to 2.
        group.removeViewAt(--index);
    }
}
