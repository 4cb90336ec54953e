/*
 * Wraps a cached thread pool, which creates threads on demand and reuses idle ones. Its
 * NamedThreadFactory gets the prefix and a counter that starts at 0.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(String namePrefix) {
        final AtomicInteger counter = new AtomicInteger(0);
        final ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory(counter, namePrefix));
        final Executor executorF = Objects.requireNonNull(executor);
        this.executor = executorF;
    }
}
