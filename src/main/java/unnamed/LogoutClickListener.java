/*
 * Handles a dialog button on the account screen, with the type byte choosing the action. Type 0
 * clears the stored account, shows a toast, and finishes the activity with result -1 and an Intent
 * whose action is "logout". Any other type sends a "delUser" request for "/user" with an empty
 * body. The reply goes to a ResponseHandler that reports through an ErrorListener tied to the
 * account view model.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import ru.ixsarix.rodnayasvyaz3.ui.account.AccountFragmentOne;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final AccountFragmentOne fragment;

    public LogoutClickListener(AccountFragmentOne fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                AccountFragmentOne accountFragmentOne = this.fragment;
                String str = CrashLoggingApplication.appName;
                // The account is cleared before the activity finishes, so the screen that receives
                // the result already sees no account.
                CoreHelper.getCoreContext().clearAccount();
                accountFragmentOne.showToast(2131886112);
                Activity activity = accountFragmentOne.P();
                // -1 is Activity.RESULT_OK. The "logout" action lets the caller tell this result
                // apart from others.
                activity.setResult(-1, new Intent("logout"));
                activity.finish();
                return;
            default:
                AccountViewModel viewModel = this.fragment.getViewModel();
                String str2 = CrashLoggingApplication.appName;
                CoreManager coreContext = CoreHelper.getCoreContext();
                TmsApiClient apiClient = coreContext.getAccountApi();
                ErrorListener listener = new ErrorListener(viewModel, (byte) 0);
                String path = "/user";
                apiClient.getClass();
                // The 3 and the path are passed straight to the API client. The outcome arrives
                // later through the handler, not here.
                apiClient.sendRequest("delUser", 3, path, "", new ResponseHandler(apiClient, listener, (byte) 6));
        }
    }
}
