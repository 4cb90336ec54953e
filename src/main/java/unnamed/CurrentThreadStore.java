/*
 * Lazily creates one RefCountedExecutor per thread, a ThreadProvider bound to the calling thread,
 * and returns that same instance on later calls from that thread.
 */
package unnamed;

public abstract class CurrentThreadStore {
    public static final ThreadLocal<RefCountedExecutor> instances = new ThreadLocal<>();

    public static RefCountedExecutor getCurrent() {
        ThreadLocal<RefCountedExecutor> instances = CurrentThreadStore.instances;
        RefCountedExecutor instance = instances.get();
        if (instance == null) {
            instance = new ThreadProvider(Thread.currentThread());
            instances.set(instance);
        }

        return instance;
    }
}
