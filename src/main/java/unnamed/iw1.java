/*
 * Takes the cancellation cause but ignores it; worker and future are fixed at construction.
 */
package unnamed;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** On cancellation of the awaiting coroutine: stops the worker and cancels its future. */
public final class iw1 implements Function1 {
    public final ListenableWorker worker;
    public final ListenableFuture future;

    public iw1(ListenableWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public Object invoke(Object cause) {
        worker.stop();
        // false means a running thread is not interrupted.
        future.cancel(false);
        return Unit.INSTANCE;
    }
}
