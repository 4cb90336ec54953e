/*
 * Abstract outcome of an asynchronous operation: success flag, value or error.
 */
package unnamed;

public abstract class AsyncResult {
    public abstract Exception getError();
    public abstract Object getValue();
    public abstract boolean isSuccess();
}
