/*
 * On dropdown dismissal, marks the DropdownController's popup as showing, stamps when that
 * happened, then asks it to hide the popup.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownController delegate;

    public DismissListener(DropdownController delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDismiss() {
        DropdownController delegate = this.delegate;
        // Both fields are set before setPopupShowing(false) runs, so that call already sees them.
        // uptimeMillis excludes deep sleep.
        delegate.popupShowing = true;
        delegate.activatedAt = SystemClock.uptimeMillis();
        delegate.setPopupShowing(false);
    }
}
