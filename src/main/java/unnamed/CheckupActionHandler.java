/*
 * Maps a check code to the remedy the screens should run and posts it through selectedCheckup.
 */
package unnamed;

/** A check-up row's button: selects the remedy for check code `code` (the screens observe selectedCheckup). */
public final class CheckupActionHandler implements Runnable {
    /**
     * The table is indexed by code and has 21 entries, for codes 0 to 20. For example, code 2
     * gives Reconnect and code 16 gives None.
     */
    static final CheckupAction[] BY_CODE = {
        CheckupAction.PhoneAccount, CheckupAction.Login, CheckupAction.Reconnect, CheckupAction.Login, CheckupAction.Login,
        CheckupAction.Recheck, CheckupAction.Login, CheckupAction.NotificationPermission, CheckupAction.FullScreenIntent,
        CheckupAction.Login, CheckupAction.Recheck, CheckupAction.Recheck, CheckupAction.Login, CheckupAction.Login,
        CheckupAction.NotificationPermission2, CheckupAction.CheckPermissions, CheckupAction.None, CheckupAction.RestartCore,
        CheckupAction.TelecomSetup, CheckupAction.CallPermissions, CheckupAction.TelecomSetup};
    public final CheckupViewModel viewModel;
    public final byte code;

    public CheckupActionHandler(CheckupViewModel viewModel, byte code) {
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public void run() {
        // The log line records both the code and its remedy before the remedy is posted.
        viewModel.log("action " + code + " -> " + BY_CODE[code]);
        viewModel.selectedCheckup.i(BY_CODE[code]);
    }
}
