/*
 * dispatch queues a block and wakes the loop thread returned by getThread. getDeadline reports
 * whether anything is waiting. shutdown rejects further dispatches and drains the queue on the
 * calling thread.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

/** Event loop of one thread: dispatched blocks wait in a queue until that thread runs them. */
public abstract class AbstractThreadProvider extends RefCountedExecutor {
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public volatile boolean closed;

    public abstract Thread getThread();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // closed is volatile, so a shutdown made on any thread is seen here.
        if (closed) throw new RejectedExecutionException("The event loop is shut down");
        tasks.add(block);
        Thread thread = getThread();
        // The loop thread itself is running, not parked, so it is only woken when dispatch is
        // called from other threads.
        if (Thread.currentThread() != thread) LockSupport.unpark(thread);
    }

    @Override
    public final long getDeadline() {
        // 0 asks for an immediate run; Long.MAX_VALUE means neither this queue nor the inherited
        // one holds work.
        return tasks.isEmpty() && (queue == null || queue.isEmpty()) ? Long.MAX_VALUE : 0L;
    }

    @Override
    public final void shutdown() {
        CurrentThreadStore.instances.remove();
        closed = true;
        // Blocks queued before the shutdown still run.
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
