package unnamed;

/** Common base of the worker and scope classes. */
public abstract class BaseWorker {
}
