/*
 * A posted runnable with two jobs, chosen by kind, each of which posts itself again to keep going.
 * Kind 0 drives an AutoScroller frame by frame, using its ScrollState for timing and distance,
 * until the ramp ends or the list cannot scroll further. Kind 8 polls Home's check-up view model
 * once a minute. Other kinds return without doing anything.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

/** Kind 0 runs one auto-scroll step of an AutoScroller and posts itself for the next frame; kind 8 is Home's status poll. */
public final class ScrollRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public ScrollRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AutoScroller scroller = (AutoScroller) target;
                // When scheduled is cleared elsewhere, the pending frame stops here and does not
                // post again.
                if (!scroller.scheduled) {
                    return;
                }
                ScrollState state = scroller.scrollState;
                if (scroller.scrolling) {
                    // The first frame after scrolling is set restarts the ramp timing, so later
                    // frames measure from that frame.
                    scroller.scrolling = false;
                    state.start();
                }
                if (state.isFinished() || !scroller.canScrollMore()) {
                    // Clearing scheduled here ends the chain, because nothing posts the next
                    // frame.
                    scroller.scheduled = false;
                    return;
                }
                // The list's own touch handling is cancelled once scrolling takes over.
                if (scroller.touchDown) {
                    // Cleared first, so the cancel event is sent only once per gesture.
                    scroller.touchDown = false;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                    scroller.view.onTouchEvent(cancel);
                    cancel.recycle();
                }
                state.computeScrollDelta();
                scroller.scrollView.scrollListBy(state.deltaY);
                // Posting again on the next animation frame keeps the scroll going until the
                // checks above stop it.
                scroller.view.postOnAnimation(this);
                return;
            }
            case 8: {
                // Home's status poll while resumed: re-runs the check-up once the last run is 5 min old.
                ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment home = (ru.ixsarix.rodnayasvyaz3.ui.home.HomeFragment) target;
                CheckupViewModel vm = home.getViewModel();
                // For example, if the last run was 280 s ago it is skipped, and the poll at 340 s
                // starts a new one. A run that is in progress is never restarted.
                if (vm.runState.getValue() != CompletionState.InProgress && System.currentTimeMillis() - vm.lastCheckTime > 300000L) vm.startCheckups("home:poll", CheckupType.Unknown);
                // Posts itself every 60 s whatever the outcome, so polling continues until the
                // callback is removed from the handler.
                home.getHandler().postDelayed(this, 60000L);
                return;
            }
            default:
                return;
        }
    }
}
