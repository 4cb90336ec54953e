/*
 * Starts an operation on an executor and returns a future for its outcome. The state, completer
 * holder and handle are wired before the task is queued.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.Operation;

import java.util.concurrent.Executor;

public final class OperationLauncher {
    /** Runs block on executor inside a trace section named label; the returned future gets its outcome. */
    public static ResolvableFuture launch(SystemServiceProvider tracer, String label, Executor executor, Provider block) {
        StateHolder state = new StateHolder();
        // State is IN_PROGRESS before execute, so it is set even when the executor runs the task
        // at once on the calling thread.
        state.setState(Operation.IN_PROGRESS);
        CompleterHolder completer = new CompleterHolder();
        CompleterHandle handle = new CompleterHandle();
        completer.completer = handle;
        completer.future = ResolvableFuture.create();
        // label serves both as the trace section name and as the completer's value.
        completer.value = label;
        executor.execute(new TaskRunnable2(tracer, label, block::call, state, completer));
        return handle.future;
    }
}
