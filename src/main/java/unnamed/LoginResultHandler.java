/*
 * Handles LoginResult values for three screens, picked by $id: 0 the login fragment, 1 the
 * register fragment, and any other value the code-verify fragment. Each branch hides that screen's
 * progress bar, ignores code 0 and logs the result. It then maps the code to an outcome:
 * navigating to verification, finishing the activity with RESULT_OK, showing a dialog, or setting
 * an error text. The target must be the fragment type that matches $id, or the cast fails, and
 * that fragment's binding must already be set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

import ru.ixsarix.rodnayasvyaz3.ui.login.LoginFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.RegisterFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.VerifyFragment;

public final class LoginResultHandler implements ResultCallback2 {
    /**
     * $id selects the branch in onResult, and target is cast to LoginFragment, RegisterFragment or
     * VerifyFragment to match it.
     */
    public final byte $id;
    public final BaseFragment target;

    public LoginResultHandler(BaseFragment loginFragment, byte id) {
        this.$id = id;
        this.target = loginFragment;
    }

    @Override
    public final void onResult(Object obj) {

        switch (this.$id) {
            case 0:
                LoginFragment fragment = (LoginFragment) this.target;
                LoginResult result = (LoginResult) obj;
                int resultCode = result.code;
                JSONObject data = result.data;
                LoginBinding binding = fragment.binding;
                // The binding must be set before results arrive; the helper reports the missing
                // property by name, and throw null ends the path if that call returns.
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ((ProgressBar) binding.biometricPromptButton).setVisibility(View.GONE);
                if (resultCode == 0) {
                    // code 0 is the empty result, nothing to report
                    return;
                }
                Logger3.log(fragment.logger, "loginResult: " + result);
                try {
                    String error;
                    DialogBuilder dialogBuilder;
                    DialogParams dialogParams;
                    switch (resultCode) {
                        // -1 shows a fixed error string through showError; getClass only guards
                        // against a null string.
                        case -1:
                            error = fragment.getString(2131886491);
                            error.getClass();
                            fragment.showError(error);
                            return;
                        // Both 200 and 204 take the same path, verification, unless the
                        // test-account case below applies.
                        case 200:
                        case 204:
                            fragment.getViewModel();
                            if (data != null) {
                                String str = data.optString("user_name");
                                str.getClass();
                                // A user_name equal to this literal with type 3 is logged as a
                                // test account: its data is saved and the activity finishes with
                                // RESULT_OK (-1), skipping the verify step. optString returns an
                                // empty string rather than null for a missing key, so the getClass
                                // check passes.
                                if (str.equals("70000000000") && data.optInt("type") == 3) {
                                    Logger3.log(fragment.logger, "  -> test account");
                                    fragment.getViewModel().saveUser(data);
                                    Logger3.log(fragment.logger, "  -> finish");
                                    fragment.requireActivity().setResult(-1); // RESULT_OK
                                    fragment.requireActivity().finish();
                                    return;
                                }
                            }
                            Logger3.log(fragment.logger, "  -> navigate to verify");

                            NavController navController = fragment.getNavController();
                            // code_src and expiration default to -1 when data is null or the key
                            // is missing, so the bundle always carries both ints.
                            int codeSrc = data != null ? data.optInt("code_src", -1) : -1;
                            int expiration = data != null ? data.optInt("expiration", -1) : -1;
                            Bundle bundle = new Bundle();
                            // isLogin true and isReg false mark this as the login path; the
                            // register branch sets the pair the other way round.
                            bundle.putBoolean("isLogin", true);
                            bundle.putBoolean("isReg", false);
                            bundle.putInt("expiration", expiration);
                            bundle.putInt("code_src", codeSrc);
                            navController.navigate(2131231133, bundle, null);
                            return;
                        // 406 opens a dialog whose message is formatted with the phone from the
                        // view model, with DialogActionListener ids 0 and 1 on its positive and
                        // negative buttons.
                        case 406:
                            dialogBuilder = new DialogBuilder(fragment.requireContext(), 2131951620);
                            // The builder's params are cast to DialogParams so the icon and
                            // message can be set directly; no builder call sets them here.
                            dialogParams = (DialogParams) dialogBuilder.params;
                            dialogParams.iconId = 2131165464;
                            dialogBuilder.setTitle(2131886888);
                            dialogParams.message = fragment.getString(2131886757, fragment.getViewModel().getPhone());
                            dialogBuilder.setPositiveButton(2131886903, new DialogActionListener(fragment, (byte) 0));
                            dialogBuilder.setNegativeButton(2131886699, new DialogActionListener(fragment, (byte) 1));
                            dialogBuilder.show();
                            return;
                        // 423, 429 and 451 each set their own error string on the phone field
                        // instead of opening a dialog.
                        case 423:
                            binding = fragment.binding;
                            if (binding != null) {
                                ((TextInputEditText) binding.phoneInputLayout).setError(fragment.getString(2131886886));
                                return;
                            } else {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                        // 425 follows the 406 layout with its own title and message and listener
                        // ids 2 and 3.
                        case 425:
                            dialogBuilder = new DialogBuilder(fragment.requireContext(), 2131951620);
                            dialogParams = (DialogParams) dialogBuilder.params;
                            dialogParams.iconId = 2131165464;
                            dialogBuilder.setTitle(2131886889);
                            dialogParams.message = fragment.getString(2131886758, fragment.getViewModel().getPhone());
                            dialogBuilder.setPositiveButton(2131886903, new DialogActionListener(fragment, (byte) 2));
                            dialogBuilder.setNegativeButton(2131886699, new DialogActionListener(fragment, (byte) 3));
                            dialogBuilder.show();
                            return;
                        case 429:
                            binding = fragment.binding;
                            if (binding != null) {
                                ((TextInputEditText) binding.phoneInputLayout).setError(fragment.getString(2131886396));
                                return;
                            } else {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                        case 451:
                            binding = fragment.binding;
                            if (binding != null) {
                                ((TextInputEditText) binding.phoneInputLayout).setError(fragment.getString(2131886887));
                                return;
                            } else {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                        // Other codes format the result message and code into one argument, e.g.
                        // message Bad with code 500 gives "Bad [500]".
                        default:
                            error = fragment.getString(2131886489, result.message + " [" + resultCode + "]");
                            error.getClass();
                            fragment.showError(error);
                            return;
                    }
                } catch (Exception e) {
                    String errorMsg = e.getMessage();
                    if (errorMsg == null) {
                        errorMsg = fragment.getString(2131886486);
                        errorMsg.getClass();
                    }
                    fragment.showError(errorMsg);
                    return;
                }
            case 1:
                // Register results follow the login shape, but errors go through showError rather
                // than the phone field, and there is no dialog or test-account case.
                RegisterFragment fragment2 = (RegisterFragment) this.target;
                LoginResult result2 = (LoginResult) obj;
                JSONObject data2 = result2.data;
                int code2 = result2.code;
                RegisterBinding binding2 = fragment2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ((ProgressBar) binding2.biometricFingerprintButton).setVisibility(View.GONE);
                if (code2 == 0) {
                    return;
                }
                Logger3.log(fragment2.logger, "registerResult: " + result2);
                String str2;
                // 200 and 204 are handled before the switch, so the switch holds only failure
                // codes; navigation sets isLogin false and isReg true, with the same -1 defaults
                // for code_src and expiration.
                if (code2 == 200 || code2 == 204) {
                    Logger3.log(fragment2.logger, "  -> navigate to verify");
                    NavController navController2 = fragment2.getNavController();
                    int codeSrc2 = data2 != null ? data2.optInt("code_src", -1) : -1;
                    int expiration2 = data2 != null ? data2.optInt("expiration", -1) : -1;
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("isLogin", false);
                    bundle1.putBoolean("isReg", true);
                    bundle1.putInt("expiration", expiration2);
                    bundle1.putInt("code_src", codeSrc2);
                    navController2.navigate(2131231372, bundle1, null);
                    return;
                }
                switch (code2) {
                    case -1:
                        str2 = fragment2.getString(2131886491);
                        str2.getClass();
                        fragment2.showError(str2);
                        return;
                    // 409 has its own string only here; the login branch sends it to the default
                    // message.
                    case 409:
                        str2 = fragment2.getString(2131886110);
                        str2.getClass();
                        fragment2.showError(str2);
                        return;
                    case 423:
                        str2 = fragment2.getString(2131886886);
                        str2.getClass();
                        fragment2.showError(str2);
                        return;
                    case 429:
                        str2 = fragment2.getString(2131886396);
                        str2.getClass();
                        fragment2.showError(str2);
                        return;
                    // The default passes the formatted string to showError without the getClass
                    // check the other cases use.
                    default:
                        fragment2.showError(fragment2.getString(2131886489, result2.message + " [" + code2 + "]"));
                        return;
                }
            default:
                // Any $id other than 0 or 1 lands here, so target must be a VerifyFragment.
                VerifyFragment fragment3 = (VerifyFragment) this.target;
                LoginResult result3 = (LoginResult) obj;
                int code3 = result3.code;
                EmojiMetadataRepo binding3 = fragment3.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ((ProgressBar) binding3.progressBar).setVisibility(View.GONE);
                if (code3 == 0) {
                    return;
                }
                // requestInFlight is cleared only for non-zero codes, after the progress bar is
                // hidden; a code-0 result leaves it unchanged.
                fragment3.requestInFlight = false;
                Logger3.log(fragment3.logger, "verifyResult: " + result3);
                try {
                    String error2;
                    switch (code3) {
                        case 200:
                            // On success the settings timer is disabled before the user is saved,
                            // and then the activity finishes with RESULT_OK.
                            fragment3.getSettings().timer.setEnabled(false);
                            fragment3.getViewModel().saveUser(result3.data);
                            Logger3.log(fragment3.logger, "  -> finish");
                            fragment3.requireActivity().setResult(-1); // RESULT_OK
                            fragment3.requireActivity().finish();
                            return;
                        // Each failure code picks a string and breaks to the shared code below,
                        // which shows it on the code field.
                        case -1:
                            error2 = fragment3.getString(2131886491);
                            break;
                        // 403 formats the code the user entered into its message.
                        case 403:
                            String error3 = fragment3.getEnteredCode();
                            error2 = fragment3.getString(2131886552, error3);
                            break;
                        case 406:
                            error2 = fragment3.getString(2131886888);
                            break;
                        case 408:
                            error2 = fragment3.getString(2131886395);
                            break;
                        case 409:
                            error2 = fragment3.getString(2131886256);
                            break;
                        case 423:
                            error2 = fragment3.getString(2131886886);
                            break;
                        // Other codes show the result's own message unchanged.
                        default:
                            error2 = result3.message;
                            break;
                    }
                    // A null error string throws here; the catch logs it and sets the exception's
                    // message on the code field instead.
                    error2.getClass();
                    binding3 = fragment3.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((EditText) binding3.codeEdit).setError(error2);
                } catch (Exception e3) {
                    // Exceptions are logged with an X marker, and their message is set on the code
                    // field.
                    Logger3.log(fragment3.logger, "  X: " + e3.getMessage());
                    binding3 = fragment3.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((EditText) binding3.codeEdit).setError(e3.getMessage());
                } finally {
                    // The finally block runs for every non-zero code, including the success return
                    // and the catch path, and replaces the view model state with a new
                    // LoginResult(0, 7, null).
                    fragment3.getViewModel().state.setValue(new LoginResult(0, 7, null));
                }
        }
    }
}
