/*
 * Routes View clicks to one of many screen actions, chosen by the type byte given together with
 * the target object. Each case casts target to the class it expects and calls into it. Most cases
 * delegate to a single method. The larger inline cases validate and submit a phone login, toggle
 * password masking, count rapid taps on one settings destination to flip crash reporting, and show
 * or hide a details line or a container. Types above 14 all reload a web view.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

import ru.ixsarix.rodnayasvyaz3.ui.account.AccountFragmentOne;
import ru.ixsarix.rodnayasvyaz3.ui.call.WaitFragment;
import ru.ixsarix.rodnayasvyaz3.ui.cards.CardsFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.LoginFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.RegisterFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.VerifyFragment;
import ru.ixsarix.rodnayasvyaz3.ui.services.WebFragment;
import ru.ixsarix.rodnayasvyaz3.ui.settings.SettingsActivity;

public final class ClickListener implements View.OnClickListener {
    public final byte type;
    public final Object target;

    /**
     * The type decides how target is cast in onClick, so a target of the wrong class fails with
     * ClassCastException only when the click happens.
     */
    public ClickListener(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // flag starts true; case 8 uses it as the endpoint choice and case 9 as the flag for a
        // currently masked field.
        boolean flag = true;
        // 8 is View.GONE; cases 4 and 12 switch it to 0, View.VISIBLE, when showing.
        int visibility = 8;
        switch (this.type) {
            case 0:
                ((AccountFragmentOne) this.target).updateAccount();
                return;
            case 1:
                ((CardsFragment) this.target).showError("");
                return;
            case 2:
                // The checkup item's Action runs its stored Runnable; case 3 does the same for a
                // bare Action.
                CheckupItem checkupItem = (CheckupItem) this.target;
                Action action = checkupItem.action;
                action.action.run();
                return;
            case 3:
                Action targetAction = (Action) this.target;
                targetAction.action.run();
                return;
            case 4:
                DetailsItemHolder detailsItemHolder = (DetailsItemHolder) this.target;
                TextView textView = detailsItemHolder.detailsText;
                // shown only when hidden and not empty, hidden otherwise
                if (textView.getVisibility() != 0) {
                    CharSequence text = textView.getText();
                    if (text.length() > 0) {
                        visibility = 0;
                    }
                }
                textView.setVisibility(visibility);
                return;
            case 5:
                ExpandableController expandableController = (ExpandableController) this.target;
                EditText editText = expandableController.editText;
                if (editText != null) {
                    Editable editable = editText.getText();
                    // If the clicked view had focus, focus is handed to the field before its text
                    // is cleared; the icon is then updated for the now-empty field.
                    if (view.hasFocus()) {
                        expandableController.editText.requestFocus();
                    }
                    if (editable != null) {
                        editable.clear();
                    }
                    expandableController.updateIcon();
                    return;
                }
                return;
            case 6:
                ((DropdownController) this.target).toggle();
                return;
            case 7:
                ((ActionItem) this.target).handler.handle();
                return;
            case 8:
                LoginFragment loginFragment = (LoginFragment) this.target;
                loginFragment.showError("");
                LoginBinding binding = loginFragment.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // Non-digits are stripped, so an input like +7 (900) 000-00-00 becomes
                // 79000000000; only 11 digits starting with 79 pass.
                String valueOf = String.valueOf(((TextInputEditText) binding.phoneInput).getText());
                Pattern compile = Pattern.compile("\\D");
                String replaceAll = compile.matcher(valueOf).replaceAll("");
                loginFragment.getViewModel();
                boolean valid = StringParser.startsWith(replaceAll, "79", false) && replaceAll.length() == 11;
                LoginBinding binding2 = loginFragment.binding;
                // An invalid number is reported on the input with the stripped digits in the
                // message, and no request is sent.
                if (!valid) {
                    if (binding2 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputEditText) binding2.phoneInput).setError(loginFragment.getString(2131886550, replaceAll));
                    return;
                }
                if (binding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((ProgressBar) binding2.progressBar).setVisibility(0);
                loginFragment.getViewModel().phone.setValue(replaceAll);
                LoginViewModel viewModel = loginFragment.getViewModel();
                TmsApiClient apiClient = viewModel.apiClient;
                viewModel.log("login ...");
                try {
                    // The stored phone is validated again, with a null value treated as empty; a
                    // failure goes to the catch below like any other exception.
                    String str = (String) viewModel.phone.getValue();
                    if (str == null) {
                        str = "";
                    }
                    if (!(StringParser.startsWith(str, "79", false) && str.length() == 11)) {
                        throw new Exception(viewModel.context.getString(2131886550, str));
                    }
                    // the test number always gets the flag, others take the stored setting
                    if (!str.equals("79995555555")) {
                        String appName = CrashLoggingApplication.appName;
                        flag = CoreHelper.getCoreConfig().mobileEndpointSetting.get();
                    }
                    apiClient.useMobileEndpoint = flag;
                    viewModel.log("  -> ".concat(viewModel.getAbonent()));
                    String abonent = viewModel.getAbonent();
                    ResponseSink responseSink = new ResponseSink(viewModel, (byte) 0);
                    // The client's error message is reset, then /abonent/<abonent>/login is
                    // requested with an empty body. The reply goes through a ResponseHandler of
                    // kind 7 to a ResponseSink bound to the view model.
                    apiClient.errorMessage = "";
                    apiClient.request("login", 2, "/abonent/" + abonent + "/login", "", new ResponseHandler(apiClient, responseSink, (byte) 7));
                } catch (Exception e) {
                    viewModel.log("  X: " + e.getMessage());
                    String message = e.getMessage();
                    if (message == null) {
                        message = "error";
                    }
                    viewModel.loginResult.setValue(new LoginResult(-1, 4, message));
                }
                return;
            case 9:
                PasswordToggleHelper passwordToggleHelper = (PasswordToggleHelper) this.target;
                TextView passwordView = passwordToggleHelper.editText;
                if (passwordView != null) {
                    // The cursor position is saved before the switch and put back afterwards; -1,
                    // which means no selection, is not restored.
                    int selectionEnd = passwordView.getSelectionEnd();
                    TextView currentView = passwordToggleHelper.editText;
                    // A field counts as masked when its transformation is a
                    // PasswordTransformationMethod; a masked field is unmasked, and any other
                    // field is masked.
                    if (currentView == null || !(currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        flag = false;
                    }
                    TextView toggledView = passwordToggleHelper.editText;
                    if (flag) {
                        toggledView.setTransformationMethod(null);
                    } else {
                        toggledView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHelper.editText.setSelection(selectionEnd);
                    }
                    passwordToggleHelper.updateIcon();
                    return;
                }
                return;
            case 10:
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                registerFragment.submitRegistration();
                return;
            case 11:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultFlag = SettingsActivity.DEFAULT_FLAG;
                // Taps count only while the top back-stack entry is one specific destination;
                // elsewhere they are ignored and the counter is left alone.
                BackStackEntry entry = settingsActivity.getNavController().backQueue.lastOrNull();
                if (entry != null && entry.destination.id == 2131231249) {
                    // more than ten taps, each within a second of the previous one, toggle the setting
                    long currentTimeMillis = System.currentTimeMillis();
                    // A timestamp of 0 means there was no earlier tap, so the first tap never
                    // resets the count. Example: eleven taps 500 ms apart push retryCount from 1
                    // to 11, flip the setting on the eleventh and reset the count. A pause over
                    // 1000 ms makes the next tap count as 1.
                    if (settingsActivity.timestamp > 0 && currentTimeMillis - settingsActivity.timestamp > 1000) {
                        settingsActivity.retryCount = 0;
                    }
                    settingsActivity.timestamp = currentTimeMillis;
                    if (++settingsActivity.retryCount > 10) {
                        settingsActivity.retryCount = 0;
                        // The flipped value is written to the crash reporter's setting and
                        // mirrored into the settings view model's enabled value.
                        boolean enabled = !((CrashReporter) settingsActivity.crashReporter.getValue()).enabled.get();
                        ((CrashReporter) settingsActivity.crashReporter.getValue()).enabled.set(enabled);
                        ((CallSettingsViewModel) settingsActivity.viewModel.getValue()).enabled.setValue(enabled);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ItemViewHolder3 itemViewHolder3 = (ItemViewHolder3) this.target;
                View expandableView = itemViewHolder3.container;
                // Toggles the container between VISIBLE and GONE; an INVISIBLE container counts as
                // hidden and becomes VISIBLE.
                if (expandableView.getVisibility() != 0) {
                    visibility = 0;
                }
                expandableView.setVisibility(visibility);
                return;
            case 13:
                VerifyFragment verifyFragment = (VerifyFragment) this.target;
                verifyFragment.submitCode();
                return;
            case 14:
                WaitFragment waitFragment = (WaitFragment) this.target;
                // The hangup click is logged, then CallState.Hangup is posted as the call view
                // model's action.
                LogUtil.log(waitFragment.logTag, "click: hangup");
                ((CallViewModel) waitFragment.viewModelLazy.getValue()).action.setValue(CallState.Hangup);
                return;
            // Every type not matched above, not only 15, ends here and reloads the web view.
            default:
                WebFragment webFragment = (WebFragment) this.target;
                ((android.webkit.WebView) webFragment.binding.webView).reload();
                return;
        }
    }
}
