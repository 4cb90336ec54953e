package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final i00 delegate;

    public DismissListener(i00 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDismiss() {
        i00 delegate = this.delegate;
        // Records the dismissal and its time, then calls s(false). uptimeMillis is monotonic and
        // does not jump with wall-clock changes.
        delegate.m = true;
        delegate.o = SystemClock.uptimeMillis();
        delegate.s(false);
    }
}
