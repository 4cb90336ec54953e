/*
 * Subclasses call ensureMutable before each change; mutable starts false, so changes throw until
 * it is set.
 */
package unnamed;

import java.util.AbstractList;

/** A list that can be frozen: once mutable is false every change throws. */
public abstract class AbstractMutableList extends AbstractList {
    public boolean mutable;

    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
