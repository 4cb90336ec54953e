/*
 * Names each new thread with a prefix and a shared counter: WM.task-1, WM.task-2 and so on when
 * useWorkPrefix is true, or androidx.work-1 and onward otherwise.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadNameFactory implements ThreadFactory {
    public final AtomicInteger threadCount;
    public final boolean useWorkPrefix;

    public ThreadNameFactory(boolean useWorkPrefix) {
        this.useWorkPrefix = useWorkPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        runnable.getClass();
        String str = this.useWorkPrefix ? "WM.task-" : "androidx.work-";
        // incrementAndGet keeps the numbers unique across threads.
        return new Thread(runnable, new StringBuilder(str).append(this.threadCount.incrementAndGet()).toString());
    }
}
