/*
 * Touch listener that, on each finger lift, calls toggle on a DropdownController and then records
 * the lift time. The controller's popupShowing flag is kept from the last activation only when
 * lifts come within 300 ms of each other.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements View.OnTouchListener {
    public final DropdownController delegate;

    public DoubleTapListener(DropdownController delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is ACTION_UP, so presses and moves are ignored.
        if (motionEvent.getAction() == 1) {
            long now = SystemClock.uptimeMillis();
            DropdownController target = this.delegate;
            long elapsed = now - target.activatedAt;
            // a tap outside the 300 ms window (or after a clock jump) clears the flag
            if (elapsed < 0 || elapsed > 300) {
                target.popupShowing = false;
            }
            target.toggle();
            // These are set after toggle, so the next lift measures its window from this one.
            this.delegate.popupShowing = true;
            this.delegate.activatedAt = SystemClock.uptimeMillis();
        }
        // Returning false leaves the event unconsumed for the view's own handling.
        return false;
    }
}
