/*
 * A Runnable that refreshes MainActivity's login state, starts check-ups, or does both, as chosen
 * by kind.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.MainActivity;

/** Main screen follow-ups of the sign-in and account screens: 0 login state, 1 check-up, 3 both (after sign-in). */
public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public MainActivityTask(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind except 1 refreshes the login state, and every kind except 0 starts check-ups,
        // so kind 2 would do both with the label "after account".
        if (kind != 1) activity.updateLoginState(CoreHelper.getCoreContext().getAccountApi().isLoggedIn());
        if (kind != 0) activity.getChecker().startCheckups(kind == 3 ? "after login" : "after account", CheckupType.Unknown);
    }
}
