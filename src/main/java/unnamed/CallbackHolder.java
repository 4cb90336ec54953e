/*
 * Its one method receives the outcome once a request has finished.
 */
package unnamed;

/** Told the result of a finished request. */
public interface CallbackHolder {
    void notifyResult(Object result);
}
