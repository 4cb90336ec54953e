/*
 * Runnable that holds four untyped arguments and a kind byte, and in run dispatches to one of four
 * tasks. Kind 0 creates a fragment's view, and kind 1 runs a traced block and reports success or
 * failure. Kind 2 names work items and schedules them, and any other kind forwards to
 * TracerCrashReportLite.b. The arguments must have the types that the chosen case casts to, or run
 * throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.work.Operation;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;

import ru.ok.tracer.lite.crash.report.TracerCrashReportLite;

public final class TaskRunnable2 implements Runnable {
    // selects which task run() performs
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable2(Object a1, Object a2, Object a3, Object a4, byte b) {
        this.kind = b;
        this.first = a1;
        this.second = a2;
        this.third = a3;
        this.fourth = a4;
    }

    /**
     * Builds a kind-1 task: str names the trace section, and block's outcome is reported to state
     * and completer.
     */
    public TaskRunnable2(SystemServiceProvider serviceProvider, String str, TracedBlock block, StateHolder state, CompleterHolder completer) {
        this.kind = 1;
        this.first = str;
        this.second = block;
        this.third = state;
        this.fourth = completer;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (kind) {
            case 0:
                ((FragmentNode) firstArg).view = ((FragmentNode) firstArg).createView((LayoutInflater) secondArg, (ViewGroup) thirdArg, (Bundle) fourthArg);
                return;
            case 1:
                String str = (String) firstArg;
                final TracedBlock block = (TracedBlock) secondArg;
                final StateHolder state = (StateHolder) thirdArg;
                CompleterHolder completer = (CompleterHolder) fourthArg;
                // Tracing is checked once, so beginSection and endSection stay paired even if
                // tracing is switched on or off while the block runs.
                boolean j = androidx.tracing.Trace.isEnabled();
                try {
                    if (j) {
                        // Android rejects section names longer than 127 characters, so a
                        // 200-character name is cut to its first 127.
                        Trace.beginSection(str.length() > 127 ? str.substring(0, 127) : str);
                    }
                    try {
                        block.execute();
                        Operation.State.SUCCESS success = Operation.SUCCESS;
                        state.setState((Object) success);
                        completer.set(success);
                    } catch (Throwable th) {
                        state.setState((Object) new Operation.State.FAILURE(th));
                        completer.setException(th);
                    }
                } finally {
                    if (j) {
                        Trace.endSection();
                    }
                }
                return;
            case 2:
                // Every item gets the same work spec id as its name before the whole list is
                // scheduled in one batch.
                for (WorkItem item : (List<WorkItem>) firstArg) {
                    item.setName(((WorkGenerationalId) secondArg).getWorkSpecId());
                }
                WorkSchedulerUtil.scheduleWorkBatch((WorkConfiguration) thirdArg, (WorkDatabase) fourthArg, (List) firstArg);
                return;
            default:
                TracerCrashReportLite.b((TracerCrashReportLite) firstArg, (String) secondArg, (Throwable) thirdArg, (String) fourthArg);
                return;
        }
    }
}
