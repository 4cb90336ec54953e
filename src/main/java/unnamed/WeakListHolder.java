/*
 * Keeps a list through a weak reference, so holding this object does not stop the list from being
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

public final class WeakListHolder extends AbstractListCallback {
    public final WeakReference listRef;

    public WeakListHolder(List list) {
        // Calling getClass on a null list throws NullPointerException before any reference is
        // made.
        list.getClass();
        this.listRef = new WeakReference(list);
    }
}
