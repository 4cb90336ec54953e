/*
 * Callback extending BaseCallback that receives a failure through onError as a Throwable.
 */
package unnamed;

public interface ErrorCallback2 extends BaseCallback {
    void onError(Throwable throwable);
}
