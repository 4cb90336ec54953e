/*
 * Receives a failure together with its classified error type.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Throwable throwable, ErrorType errorType);

}
