package unnamed;

/** A task whose outcome its continuations read once it is complete. */
public abstract class PendingTask {
}
