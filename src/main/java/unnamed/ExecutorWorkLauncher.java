/*
 * Acts as a WorkManager execution listener. Each time a work item finishes, it posts a
 * TaskRunnable2 to the executor, carrying the schedulers, the finished work id, the processor and
 * the database. The follow-up work therefore runs on the executor rather than on the thread that
 * reported completion.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorWorkLauncher implements androidx.work.impl.ExecutionListener {
   public final Executor executor;
   public final List schedulers;
   public final WorkConfiguration processor;
   public final WorkDatabase workDatabase;

   public ExecutorWorkLauncher(Executor executor, List schedulers, WorkConfiguration processor, WorkDatabase workDatabase) {
      this.executor = executor;
      this.schedulers = schedulers;
      this.processor = processor;
      this.workDatabase = workDatabase;
   }

   @Override
   public final void onExecuted(androidx.work.impl.model.WorkGenerationalId workSpec, boolean needsReschedule) {
      this.executor.execute(new TaskRunnable2(this.schedulers, workSpec, this.processor, this.workDatabase, (byte)2));
   }
}
