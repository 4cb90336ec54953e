/*
 * Wraps a list of items; getClass() rejects a null list with NullPointerException.
 */
package unnamed;

import java.util.List;

public final class ListHolder extends ViewBindings {
    public final List items;

    public ListHolder(List list) {
        super();
        list.getClass();
        this.items = list;
    }
}
