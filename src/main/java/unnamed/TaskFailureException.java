/*
 * Unchecked, so it can be thrown where checked exceptions are not declared. The cause is kept.
 */
package unnamed;

/** Wraps the failure of a task that did not fail with an IOException. */
public final class TaskFailureException extends RuntimeException {
    public TaskFailureException(Throwable cause) { super(cause); }
}
