package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

/** Kind 0 runs one auto-scroll step of an AutoScroller and posts itself for the next frame. */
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
                if (!scroller.scheduled) {
                    return;
                }
                ScrollState state = scroller.scrollState;
                if (scroller.scrolling) {
                    scroller.scrolling = false;
                    state.start();
                }
                if (state.isFinished() || !scroller.canScrollMore()) {
                    scroller.scheduled = false;
                    return;
                }
                // The list's own touch handling is cancelled once scrolling takes over.
                if (scroller.touchDown) {
                    scroller.touchDown = false;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                    scroller.view.onTouchEvent(cancel);
                    cancel.recycle();
                }
                state.computeScrollDelta();
                scroller.scrollView.scrollListBy(state.deltaY);
                scroller.view.postOnAnimation(this);
                return;
            }
            default:
                return;
        }
    }
}
