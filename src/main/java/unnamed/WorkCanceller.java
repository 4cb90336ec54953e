/*
 * Cancels a work and, transitively, every work depending on it, then calls each entry of
 * env.workSpecs with the root id only.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class WorkCanceller {
    /** Cancels the work and every work depending on it, then tells each scheduler to drop it. */
    public static void cancel(WorkerEnv env, String id) {
        WorkDatabase db = env.workDatabase;
        WorkSpecDao dao = db.workSpecDao();
        Deque<String> pending = new ArrayDeque<>();
        pending.push(id);
        // pop takes from the head and addAll appends at the tail, so dependents are visited
        // breadth-first; a work reached twice is already CANCELLED the second time and left alone.
        while (!pending.isEmpty()) {
            String current = pending.pop();
            WorkInfo.State state = dao.getState(current);
            // A null state or a finished one is left as is, but that work's dependents are still
            // walked.
            if (state != null && !state.isFinished()) {
                dao.setState(WorkInfo.State.CANCELLED, current);
            }
            pending.addAll(db.dependencyDao().getDependentWorkIds(current));
        }
        for (Object item : env.workSpecs) {
            ((WorkItem) item).setName(id);
        }
    }
}
