/*
 * Names threads from a counter that may be shared. getAndIncrement yields the old value, so with
 * the counter at 1 and prefix "io-", threads become io-1, io-2, and so on.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names each new thread from the prefix and the next value of the counter. */
public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final String prefix;

    public NamedThreadFactory(AtomicInteger counter, String prefix) {
        this.counter = counter;
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, prefix + counter.getAndIncrement());
    }
}
