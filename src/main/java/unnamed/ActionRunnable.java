/*
 * When run, it fetches the activity-scoped CheckupViewModel and starts the check that TYPES maps
 * kind to, giving a reason that names the action.
 */
package unnamed;

/** Re-runs the check a remedy touched, a second after it (kinds 0..3: restart core, reconnect, recheck, telecom setup). */
public final class ActionRunnable implements Runnable {
    /**
     * Indexed by kind, so kind must be 0 to 3. Kind 2 maps to Unknown.
     */
    static final CheckupType[] TYPES = {CheckupType.CoreStatus, CheckupType.AccountStatus, CheckupType.Unknown, CheckupType.TelecomStatus};
    public final BaseFragment fragment;
    public final CheckupAction action;
    public final byte kind;

    public ActionRunnable(BaseFragment fragment, CheckupAction action, byte kind) {
        this.fragment = fragment;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A fragment that is no longer attached has no activity to scope the view model to, so the
        // run is dropped.
        if (fragment.getActivity() == null) return;
        CheckupViewModel vm = (CheckupViewModel) new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(CheckupViewModel.class);
        vm.startCheckups("after " + action, TYPES[kind]);
    }
}
