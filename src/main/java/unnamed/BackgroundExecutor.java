/*
 * Builds one process-wide thread pool sized from SchedulerConfig and exposes it next to
 * SchedulerConfig's coroutine dispatcher. The pool queues work in an unbounded
 * LinkedBlockingQueue. Its idle threads stop after one second.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE;

    public final CoroutineDispatcher dispatcher;
    public final ThreadPoolExecutor executor;

    static {
        INSTANCE = new BackgroundExecutor();
    }

    public BackgroundExecutor() {
        SchedulerConfig schedulerConfig = SchedulerConfig.INSTANCE;
        int i = SchedulerConfig.corePoolSize;
        int i2 = SchedulerConfig.maxPoolSize;
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i2, 1L, timeUnit, linkedBlockingQueue);
        // Core threads also end after the one-second keep-alive, so an idle pool can shrink to
        // zero threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = threadPoolExecutor;
        this.dispatcher = SchedulerConfig.INSTANCE.dispatcher;
    }
}
