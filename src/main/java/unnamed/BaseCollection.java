/*
 * An abstract AbstractSet subclass that adds no members; its subclasses supply iterator and size.
 */
package unnamed;

import java.util.AbstractSet;

/** Base of mutable set views; the int is the merged-constructor selector and is not kept. */
public abstract class BaseCollection extends AbstractSet {
    public BaseCollection(int kind) {
    }
}
