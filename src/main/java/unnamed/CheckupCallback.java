/*
 * Glue between the check-up screen's refresh gesture, its activity result launchers and the view
 * model's check runs. Each result is logged, then re-runs the checks that match its kind.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ru.ixsarix.rodnayasvyaz3.ui.home.CheckupFragment;

/** Check-up screen: 0 swipe to refresh runs every check; 1, 2, 3 results of the notification, call permissions and login launchers re-run their check. */
public final class CheckupCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Object> {
    public final CheckupFragment fragment;
    public final byte kind;

    public CheckupCallback(CheckupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() { fragment.getViewModel().startCheckups("checkup:swipe", CheckupType.Unknown); }

    @Override
    public void onActivityResult(Object result) {
        Logger3.debug(fragment.logger, "result " + kind + ": " + result);
        // Kind 1 re-runs every check (Unknown) and kind 2 the telecom status. Kind 3, and any
        // other kind, re-runs the account status.
        CheckupType type = kind == 1 ? CheckupType.Unknown : kind == 2 ? CheckupType.TelecomStatus : CheckupType.AccountStatus;
        fragment.getViewModel().startCheckups("checkup:result", type);
    }
}
