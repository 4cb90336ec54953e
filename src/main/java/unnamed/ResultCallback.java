/*
 * Single-method callback that receives one result of type R.
 */
package unnamed;

public interface ResultCallback<R> {
    void onResult(R result);
}
