/*
 * Builds a uniquely named androidx work continuation from a list of requests and enqueues it when
 * asked.
 */
package unnamed;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;

import java.util.List;

/** A uniquely named chain of work requests in the running WorkManager. */
public final class WorkChain {
    private final WorkContinuationImpl continuation;

    public WorkChain(WorkerEnv env, String name, ExistingWorkPolicy policy, List work) {
        // env.manager is set only by WorkerEnv.instanceOrNull; an env from the public constructor
        // leaves it null.
        continuation = new WorkContinuationImpl(env.manager, name, policy, (List<? extends WorkRequest>) work);
    }

    public Operation enqueue() {
        return continuation.enqueue();
    }
}
