/*
 * Pre-order walk without recursion: stack holds the iterators of the levels above, and iterator is
 * the level being read.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Iterator;

/** Walks a view tree depth first, each view before its children; iterator is the current level. */
public final class DescendantIterator implements Iterator<View> {
    public final ArrayList<Iterator<View>> stack = new ArrayList<>();
    public Iterator<View> iterator;

    public DescendantIterator(Iterator<View> root) {
        this.iterator = root;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public View next() {
        View item = iterator.next();
        // A non-empty group saves its level and descends, so its children come next.
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0) {
            stack.add(iterator);
            iterator = new ChildIterator((ViewGroup) item, 3);
        } else {
            // After a leaf, exhausted levels are popped, so hasNext on the current iterator
            // answers for the whole tree.
            while (!iterator.hasNext() && !stack.isEmpty()) {
                iterator = stack.remove(stack.size() - 1);
            }
        }
        return item;
    }
}
