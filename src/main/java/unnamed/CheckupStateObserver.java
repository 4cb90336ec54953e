/*
 * Reacts to the check-up view model's observed values on the fragment's screen.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ru.ixsarix.rodnayasvyaz3.ui.home.CheckupFragment;

/** Check-up screen observers: 0 the run state (spinner, list refresh), 1 the selected remedy. */
public final class CheckupStateObserver implements mb0 {
    public final CheckupFragment fragment;
    public final byte kind;

    public CheckupStateObserver(CheckupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object e(Object value) {
        if (kind == 0) {
            ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(value == CompletionState.InProgress);
            // The spinner shows only while a run is InProgress, and a finished run redraws the
            // list.
            if (value == CompletionState.AllCompleted) fragment.refresh("state");
        } else if (value != null && value != CheckupAction.None) {
            fragment.doAction((CheckupAction) value);
            // Setting None afterwards, a value this branch skips, keeps a stored remedy from
            // running twice.
            fragment.getViewModel().selectedCheckup.i(CheckupAction.None);
        }
        return kotlin.Unit.INSTANCE;
    }
}
