/*
 * Callbacks for a single-value flow: a disposer, then one value or an error.
 */
package unnamed;

/** Receives the one value or the error of a single-value flow. */
public interface SingleListener {
    void onSubscribe(Disposer disposer);

    void onSuccess(Object value);

    void onError(Throwable error);
}
