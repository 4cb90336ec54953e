/*
 * A Function1 run against a WorkDatabase that returns the work specs a scheduler should receive,
 * chosen by the kind byte fixed at construction.
 */
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Work spec queries for scheduling, by kind: 1 the enqueued specs for schedulers with limited slots, 3 the unscheduled
 * specs with content URI triggers, 6 all enqueued specs for greedy schedulers.
 */
public final class WorkSpecQuery implements Function1 {
    public final byte kind;

    public WorkSpecQuery(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        androidx.work.impl.model.WorkSpecDao dao = ((WorkDatabase) db).workSpecDao();
        switch (kind) {
            case 1:
                // Kind 1 asks the DAO for eligible work capped at Scheduler.MAX_SCHEDULER_LIMIT.
                return dao.getEligibleWorkForScheduling(Scheduler.MAX_SCHEDULER_LIMIT);
            case 3: {
                List<WorkSpec> specs = new ArrayList<>();
                for (WorkSpec spec : dao.getAllEligibleWorkSpecsForScheduling(Scheduler.MAX_GREEDY_SCHEDULER_LIMIT)) {
                    // From the greedy-limited list, keeps only specs never yet handed to a
                    // scheduler whose constraints include content URI triggers.
                    if (spec.scheduleRequestedAt == WorkSpec.SCHEDULE_NOT_REQUESTED_YET && spec.constraints.hasContentUriTriggers()) {
                        specs.add(spec);
                    }
                }
                return specs;
            }
            // Every kind other than 1 and 3, not just 6, lands here.
            default:
                return dao.getAllEligibleWorkSpecsForScheduling(Scheduler.MAX_GREEDY_SCHEDULER_LIMIT);
        }
    }
}
