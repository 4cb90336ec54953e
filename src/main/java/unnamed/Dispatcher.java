package unnamed;

/** @noinspection ALL*/
public interface Dispatcher
    extends StateObserver
{

    /**
     * Passes the lifecycle event for this owner on to be handled.
     */
    public abstract void enqueue(StateOwner owner, LifecycleEvent lifecycleevent);
}
