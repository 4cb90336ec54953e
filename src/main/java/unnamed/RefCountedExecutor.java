/*
 * Base dispatcher that counts users in one long and runs queued ResumeTasks. enqueue creates the
 * deque on first use, and runNext runs the oldest task, returning false when none is queued.
 */
package unnamed;

import kotlin.collections.ArrayDeque;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class RefCountedExecutor extends CoroutineDispatcher {

    public static final int NONE = 0;

    public long refCount;
    public boolean shutdownRequested;

    public ArrayDeque queue;


    /**
     * Urgent users add 1<<32 and others add 1, keeping the two counts apart; a non-urgent acquire
     * also sets shutdownRequested, so release calls shutdown once the total falls to zero.
     */
    public final void acquire(boolean urgent) {
        refCount += (urgent ? (1L << 32) : 1L);
        if (!urgent) shutdownRequested = true;
    }

    public final boolean runNext() {
        if (queue == null) return false;
        ResumeTask t = (ResumeTask) (queue.isEmpty() ? null : queue.removeFirst());
        if (t == null) return false;
        t.run();
        return true;
    }

    public final void release(boolean urgent) {
        if ((refCount -= (urgent ? (1L << 32) : 1L)) <= 0L && shutdownRequested) shutdown();
    }

    public final void enqueue(ResumeTask task) {
        var q = queue;
        if (q == null) {
            queue = q = new ArrayDeque();
        }
        q.addLast(task);
    }

    public abstract long getDeadline();

    public abstract void shutdown();
}
