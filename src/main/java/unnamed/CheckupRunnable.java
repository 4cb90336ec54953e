/*
 * Deferred work for the check-up screen that does nothing once the fragment is detached.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.home.CheckupFragment;

/** Check-up screen: 0 all good, leave the screen; 5 re-check the phone account; 6 re-run every check. */
public final class CheckupRunnable implements Runnable {
    public final CheckupFragment fragment;
    public final byte kind;

    public CheckupRunnable(CheckupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) return;
        if (kind == 0) {
            // Navigation needs a resumed fragment; otherwise the screen stays as it is.
            if (fragment.isResumed()) fragment.getNavController().navigateUp();
        } else {
            // For example, kind 6 starts a run tagged "checkup:6" over every check, while kind 5
            // checks only the phone account.
            fragment.getViewModel().startCheckups("checkup:" + kind, kind == 5 ? CheckupType.TelecomStatus : CheckupType.Unknown);
        }
    }
}
