/*
 * Node of a lock-free doubly linked list whose next and prev links are read and written through
 * Unsafe field offsets. A next link holding CLOSED marks the tail, which reports no successor.
 * remove() links the nearest live neighbours with a compare-and-swap on the prev link. It retries
 * until neither end it linked has been removed. Subclasses decide what removed means.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeLinkedNode {
    public static final int FLAGS;
    public static final long nextOffset;
    public static final long prevOffset;

    // Looked up by name for the Unsafe offsets below.
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        // Offsets are resolved once, by field name. A failure is rethrown unchecked, and the class
        // then fails to initialize.
        try {
            FLAGS = 0;
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            nextOffset = unsafe.objectFieldOffset(LockFreeLinkedNode.class.getDeclaredField("_next$volatile"));
            prevOffset = unsafe.objectFieldOffset(LockFreeLinkedNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public LockFreeLinkedNode(LinkedSegment linkedSegment) {
        this._prev$volatile = linkedSegment;
    }

    public final void clearPrev() {
        UnsafeAccess.UNSAFE.putObjectVolatile(this, prevOffset, null);
    }

    public final LockFreeLinkedNode getNext() {
        Object objectVolatile = UnsafeAccess.UNSAFE.getObjectVolatile(this, nextOffset);
        if (objectVolatile == LinkSentinels.CLOSED) {
            return null;
        }
        return (LockFreeLinkedNode) objectVolatile;
    }

    public abstract boolean isRemoved();

    // Links the nearest live predecessor with the nearest live successor.
    public final void remove() {
        // A node with no successor, the tail, is never unlinked.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long j = prevOffset;
            LockFreeLinkedNode prev;
            // Walks back through prev links until it finds a live node or runs out of nodes.
            for (prev = (LockFreeLinkedNode) unsafe.getObjectVolatile(this, j); prev != null && prev.isRemoved(); prev = (LockFreeLinkedNode) UnsafeAccess.UNSAFE.getObjectVolatile(prev, j)) {
            }
            LockFreeLinkedNode next = getNext();
            while (true) {
                LockFreeLinkedNode node = next;
                // Skips forward past removed successors. The last node is used even if it is
                // removed, when it has no successor.
                if (node.isRemoved()) {
                    next = node.getNext();
                    if (next != null) {
                        continue;
                    }
                }
                while (true) {
                    Object expected = UnsafeAccess.UNSAFE.getObjectVolatile(node, j);
                    // A successor whose prev is already null keeps null. Otherwise its prev is
                    // pointed at the live predecessor found above.
                    LockFreeLinkedNode update = expected == null ? null : prev;
                    Unsafe unsafe2;
                    do {
                        unsafe2 = UnsafeAccess.UNSAFE;
                        if (unsafe2.compareAndSwapObject(node, prevOffset, expected, update)) {
                            if (prev != null) {
                                unsafe2.putObjectVolatile(prev, nextOffset, node);
                            }
                            // If either end was removed in the meantime, the whole search restarts
                            // from this node.
                            if (node.isRemoved() && node.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (unsafe2.getObjectVolatile(node, j) == expected);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
