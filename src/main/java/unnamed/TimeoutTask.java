/*
 * Each time the timer fires, calls the activity's onTimeoutTick on the Timer's own thread, not the
 * main thread.
 */
package unnamed;

import java.util.TimerTask;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;

/** One tick of the call screen's countdown (kind 0 waiting for a call, 1 dialing). */
public final class TimeoutTask extends TimerTask {
    public final CallActivity activity;
    public final byte kind;

    public TimeoutTask(CallActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() { activity.onTimeoutTick(); }
}
