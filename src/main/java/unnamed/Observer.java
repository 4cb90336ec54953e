/*
 * Three callbacks: a Disposable at subscription, each value, and an error.
 */
package unnamed;

/** Receives the values or the error of a flow. */
public interface Observer {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);
}
