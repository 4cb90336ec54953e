/*
 * Holds a task queue that delegates every operation to the current LockFreeTaskQueueCore, kept in
 * a volatile field updated by Unsafe compare-and-swap. When a core reports that it is frozen, the
 * caller takes its successor from next(), installs it if the field still holds the frozen core,
 * and retries on the new core. Threads therefore move to the same successor, whichever of them
 * installs it. The queue starts with a core of capacity 8 that is not limited to a single
 * consumer.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeTaskQueue {
    /**
     * Offset of _cur$volatile, looked up once so every method can read and swap the field through
     * Unsafe.
     */
    public static final long curOffset;
    private volatile Object _cur$volatile;

    static {
        try {
            curOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            // If the lookup fails, class initialization fails with the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    public LockFreeTaskQueue() {
        LockFreeTaskQueueCore core = new LockFreeTaskQueueCore(8, false);
        this._cur$volatile = core;
    }

    public final boolean addLast(Runnable runnable) {
        LockFreeTaskQueueCore curVol;
        long offset;

        while (true) {
            offset = LockFreeTaskQueue.curOffset;
            curVol = (LockFreeTaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, offset);

            // The core answers 0 when the task was added, 1 when it is frozen, and 2 when it is
            // closed.
            int result = curVol.addLast(runnable);
            if (result == 0) {
                return true;
            }

            if (result == 1) {
                // The current core is frozen: move on to its successor and retry
                LockFreeTaskQueueCore core1 = curVol.next();
                // Stops once this thread's swap succeeds or another thread has already replaced
                // the frozen core.
                while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, LockFreeTaskQueue.curOffset, curVol, core1)
                        && UnsafeAccess.UNSAFE.getObjectVolatile(this, offset) == curVol) {
                }
            } else if (result == 2) {
                // A closed queue accepts no more tasks, so the caller gets false.
                return false;
            }
        }
    }

    public final void close() {
        LockFreeTaskQueueCore curVol;

        LockFreeTaskQueueCore newCore;
        while (true) {
            curVol = (LockFreeTaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, LockFreeTaskQueue.curOffset);
            // True means the core is now closed; false means it was frozen, so the move to the
            // successor is made and close is tried again.
            if (curVol.close()) {
                return;
            }

            newCore = curVol.next();
            while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, LockFreeTaskQueue.curOffset, curVol, newCore)
                    && UnsafeAccess.UNSAFE.getObjectVolatile(this, LockFreeTaskQueue.curOffset) == curVol) {
            }
        }
    }

    public final int size() {
        // Counts only the current core's elements.
        LockFreeTaskQueueCore curVol = (LockFreeTaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, LockFreeTaskQueue.curOffset);
        curVol.getClass();

        // The state packs the tail index above bit 30 and the head index below it
        // Tail minus head, masked to 30 bits so wrap-around stays non-negative. Example: tail 2
        // and head 1073741822 give 4.
        return curVol.getSize();
    }

    public final Object removeFirstOrNull() {
        LockFreeTaskQueueCore curVol;
        Object removed;
        while (true) {
            curVol = (LockFreeTaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, LockFreeTaskQueue.curOffset);
            removed = curVol.removeFirstOrNull();
            // REMOVE_FROZEN means the core is being replaced; any other result, including null for
            // an empty queue, is returned to the caller.
            if (removed != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return removed;
            }

            LockFreeTaskQueueCore core1 = curVol.next();
            while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, LockFreeTaskQueue.curOffset, curVol, core1)
                    && UnsafeAccess.UNSAFE.getObjectVolatile(this, LockFreeTaskQueue.curOffset) == curVol) {
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
