package unnamed;

/**
 * A basic ThreadProvider which always provides the same thread.
 */
public final class ThreadProvider extends AbstractThreadProvider {
    /**
     * Set once at construction and returned unchanged by every getThread call.
     */
    public final Thread thread;

    public ThreadProvider(Thread theThread) {
        thread = theThread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
