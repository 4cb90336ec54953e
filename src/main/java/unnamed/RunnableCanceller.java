/*
 * Cancels a posted task by having the context's handler drop its pending callbacks for the stored
 * Runnable.
 */
package unnamed;

/**
 *  A cancellation handle for called asynchronous tasks.
 */
public final class RunnableCanceller implements Cancelable {
    public final HandlerContext view;
    public final Runnable task;

    public RunnableCanceller(HandlerContext vh, Runnable runnable) {
        view = vh;
        task = runnable;
    }

    @Override
    public final void cancel() {
        view.handler.removeCallbacks(task);
    }
}
