/*
 * Queues tasks and hands them to the backing executor one at a time, preserving submission order.
 * Only one queued task is ever running on the backing executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks one after another, in order, on the given executor. */
public final class SerialExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    private SerialExecutor(Executor executor) { this.executor = executor; }

    public static Executor forExecutor(Executor executor) { return new SerialExecutor(executor); }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                // Running next() in finally keeps the chain moving even when a task throws.
                next();
            }
        });
        // When active is null, nothing is running, so this submission starts the chain.
        if (active == null) next();
    }

    private synchronized void next() {
        // When the queue is empty, poll leaves active null, so the next execute restarts the
        // chain.
        if ((active = tasks.poll()) != null) executor.execute(active);
    }
}
