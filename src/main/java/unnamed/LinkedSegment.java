/*
 * Segment node whose counter packs cleaned slots in the low 16 bits and the pointer count above
 * them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;

/**
 * Numbered node of a segment list with g() slots. It leaves the list once every slot is cleaned
 * and no pointer holds it (pointers are counted from bit 16).
 */
public abstract class LinkedSegment extends LockFreeLinkedNode {
    public final long id;
    public final AtomicInteger cleanedAndPointers;

    public LinkedSegment(long id, LinkedSegment prev, int pointers) {
        super(prev);
        this.id = id;
        // Starts with zero cleaned slots and the given pointers shifted to bit 16, e.g. 2 pointers
        // give 131072.
        this.cleanedAndPointers = new AtomicInteger(pointers << 16);
    }

    /** The number of slots. */
    public abstract int g();

    /** Called when the waiter in slot index is cancelled. */
    public abstract void h(int index, CoroutineContext context);

    @Override
    public boolean isRemoved() {
        // The tail is never removed.
        return cleanedAndPointers.get() == g() && getNext() != null;
    }

    public final void onSlotCleared() {
        // Removal happens only when the count equals g() exactly, that is, when every slot is
        // cleaned and no pointer remains.
        if (cleanedAndPointers.incrementAndGet() == g()) remove();
    }
}
