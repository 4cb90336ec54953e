/*
 * Adapts a WorkManager Scheduler to the WorkItem interface, forwarding each call to a single
 * scheduler method.
 */
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

/** A work manager scheduler seen as a WorkItem: addTasks schedules, setName cancels the work of that id. */
public final class SchedulerItem implements WorkItem {
    private final Scheduler scheduler;

    public SchedulerItem(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public boolean isFinished() {
        // Returns the scheduler's hasLimitedSchedulingSlots value, not whether any work has
        // finished.
        return scheduler.hasLimitedSchedulingSlots();
    }

    @Override
    public void addTasks(WorkSpec... specs) {
        scheduler.schedule(specs);
    }

    @Override
    public void setName(String name) {
        // The argument is passed to cancel as a work spec id.
        scheduler.cancel(name);
    }
}
