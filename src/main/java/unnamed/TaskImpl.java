/*
 * Records a task's single outcome. setResult, setException and cancel all go through finish, which
 * sets every field together under lock.
 */
package unnamed;

/** A task completed once with a result, a failure or a cancel; guarded by lock. */
public final class TaskImpl extends PendingTask {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;

    public void setResult(Object value) { finish(value, null, false); }

    public void setException(Exception e) { finish(null, e, false); }

    public void cancel() { finish(null, null, true); }

    private void finish(Object value, Exception e, boolean cancel) {
        synchronized (lock) {
            // Any second completion throws, so an outcome never changes: cancel after setResult
            // throws.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            // All three fields are overwritten, so after cancel both result and exception are
            // null.
            result = value;
            exception = e;
            canceled = cancel;
        }
    }
}
