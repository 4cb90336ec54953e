/*
 * Handles the Boolean outcome of one of three account operations, chosen by kind: loading the
 * account, updating it, or deleting it. Each branch first hides the fragment's progress bar. On
 * success, loading copies the view model's stored account into the form inputs. Updating merges
 * the edited params over the stored account, saves the result, resets the VoIP core's accounts and
 * closes the activity. Deleting clears the account and closes the activity. On failure every
 * branch shows the view model's error message, or a generic one. The fragment's binding must be
 * set before any result arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Map;

import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.account.AccountFragmentOne;

public final class AccountResultCallback implements Step {
    /** 0 handles the account info result, 1 the update result, anything else the delete result. */
    public final byte kind;
    /**
     * The fragment whose binding, view model and host activity every branch reads and updates.
     */
    public final AccountFragmentOne fragment;

    public AccountResultCallback(AccountFragmentOne accountFragmentOne, byte b) {
        this.kind = b;
        this.fragment = accountFragmentOne;
    }

    /**
     * Every branch returns kotlin Unit, and obj must be a Boolean. A non-Boolean fails with
     * ClassCastException before any view changes. A null fails at once for kinds other than 0, but
     * only after the progress bar is hidden for kind 0.
     */
    @Override // unnamed.Step
    public final Object onResult(Object obj) {
        // Declared outside the switch because the email fallback check assigns it inside its own
        // condition.
        String shownEmail;
        kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
        AccountFragmentOne fragment = this.fragment;
        switch (this.kind) {
            case 0:
                Boolean success = (Boolean) obj;
                String tag = fragment.logTag;
                Logger3.log(tag, "getAccountInfoResult: " + success);
                AccountBinding progressBinding = fragment.binding;
                // A null binding means the fragment's views are not set up. The throw null
                // guarantees an exception even if the call above returns, so nothing below runs.
                if (progressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) progressBinding.progressBar).setVisibility(8);
                if (success.booleanValue()) {
                    // The empty message clears any earlier error before the inputs are refilled.
                    fragment.setStatusMessage("");
                    AccountBinding emailBinding = fragment.binding;
                    if (emailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText emailInput = (TextInputEditText) emailBinding.emailInput;
                    // Each input re-reads the view model's current account. A null account or a
                    // null field gives an empty string instead.
                    AccountInfo2 emailAccount = (AccountInfo2) fragment.getViewModel().account.getValue();
                    // If the account is present but its email is null, shownEmail becomes ""; if
                    // the account is absent, it is also "".
                    if (emailAccount == null || (shownEmail = emailAccount.email) == null) {
                        shownEmail = "";
                    }
                    emailInput.setText(shownEmail);
                    AccountBinding nicknameBinding = fragment.binding;
                    if (nicknameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText nicknameInput = (TextInputEditText) nicknameBinding.nicknameInput;
                    AccountInfo2 nicknameAccount = (AccountInfo2) fragment.getViewModel().account.getValue();
                    String shownNickname = nicknameAccount != null ? nicknameAccount.phone : null;
                    // The same empty fallback is reused for phone, firstname and patronymic.
                    // The lastname step writes into it, so lastname must stay the last field
                    // filled.
                    String fallback = "";
                    if (shownNickname == null) {
                        shownNickname = fallback;
                    }
                    nicknameInput.setText(shownNickname);
                    AccountBinding firstnameBinding = fragment.binding;
                    if (firstnameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText firstnameInput = (TextInputEditText) firstnameBinding.firstnameInput;
                    AccountInfo2 firstnameAccount = (AccountInfo2) fragment.getViewModel().account.getValue();
                    String shownFirstname = firstnameAccount != null ? firstnameAccount.firstname : null;
                    if (shownFirstname == null) {
                        shownFirstname = fallback;
                    }
                    firstnameInput.setText(shownFirstname);
                    AccountBinding patronymicBinding = fragment.binding;
                    if (patronymicBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText patronymicInput = (TextInputEditText) patronymicBinding.patronymicInput;
                    AccountInfo2 patronymicAccount = (AccountInfo2) fragment.getViewModel().account.getValue();
                    String shownPatronymic = patronymicAccount != null ? patronymicAccount.patronymic : null;
                    if (shownPatronymic == null) {
                        shownPatronymic = fallback;
                    }
                    patronymicInput.setText(shownPatronymic);
                    AccountBinding lastnameBinding = fragment.binding;
                    if (lastnameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputEditText lastnameInput = (TextInputEditText) lastnameBinding.lastnameInput;
                    AccountInfo2 lastnameAccount = (AccountInfo2) fragment.getViewModel().account.getValue();
                    if (lastnameAccount != null) {
                        String shownLastname = lastnameAccount.lastname;
                        if (shownLastname != null) {
                            fallback = shownLastname;
                        }
                    }
                    lastnameInput.setText(fallback);
                } else {
                    // On failure the view model's error message wins. If it is null, the generic
                    // resource string is shown instead.
                    String message = (String) fragment.getViewModel().errorMessage.getValue();
                    if (message == null) {
                        message = fragment.getString(R.string.error_status_message_generic);
                        // getClass() throws NullPointerException if the resource lookup returned
                        // null, so setStatusMessage never receives null.
                        message.getClass();
                    }
                    fragment.setStatusMessage(message);
                }
                return unit2;
            case 1:
                // Rejects a null result with NullPointerException before the unboxing.
                obj.getClass();
                boolean updated = ((Boolean) obj).booleanValue();
                Logger3.log(fragment.logTag, "update account result: " + updated);
                AccountBinding updateBinding = fragment.binding;
                if (updateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) updateBinding.progressBar).setVisibility(8);
                if (updated) {
                    String coreTag = CrashLoggingApplication.appName;
                    CoreManager core = CoreHelper.getCore();
                    AccountViewModel viewModel = fragment.getViewModel();
                    // Params hold the edited values as strings keyed by field name. With no
                    // params, the empty map makes every field fall back to the stored account.
                    Map map = (Map) viewModel.params.getValue();
                    if (map == null) {
                        map = EmptyParams.INSTANCE;
                    }
                    // Edited values take priority over the stored account.
                    AccountInfo2 current = (AccountInfo2) viewModel.account.getValue();
                    // Every string field follows one rule: the param wins, then the stored
                    // account's value, then an empty string. For example, with no user_name param
                    // and a stored userName of u1, the result is u1.
                    String userName = (String) map.get("user_name");
                    if (userName == null) {
                        if (current != null) {
                            userName = current.userName;
                        }
                        if (userName == null) {
                            userName = "";
                        }
                    }
                    String apiToken = (String) map.get("api_token");
                    if (apiToken == null) {
                        if (current != null) {
                            apiToken = current.apiToken;
                        }
                        if (apiToken == null) {
                            apiToken = "";
                        }
                    }
                    String typeText = (String) map.get("type");
                    // Numeric params are parsed first. A missing param, or a null from
                    // toIntOrNull, falls back to the stored enum's value, and failing that to -1,
                    // which is then passed to AccountType.of. A type param of "2" gives 2; with no
                    // param and a stored type value of 3, the result is 3.
                    Integer typeCode = typeText != null ? CardNumbers.toIntOrNull(typeText) : null;
                    int typeValue;
                    if (typeCode != null) {
                        typeValue = typeCode.intValue();
                    } else if (current != null && current.type != null) {
                        typeValue = current.type.value;
                    } else {
                        typeValue = -1;
                    }
                    AccountType type = AccountType.of(typeValue);
                    String sipLogin = (String) map.get("sip_login");
                    if (sipLogin == null) {
                        if (current != null) {
                            sipLogin = current.sipLogin;
                        }
                        if (sipLogin == null) {
                            sipLogin = "";
                        }
                    }
                    String sipPassword = (String) map.get("sip_password");
                    if (sipPassword == null) {
                        if (current != null) {
                            sipPassword = current.sipPassword;
                        }
                        if (sipPassword == null) {
                            sipPassword = "";
                        }
                    }
                    String sipDomain = (String) map.get("sip_domain");
                    if (sipDomain == null) {
                        if (current != null) {
                            sipDomain = current.sipDomain;
                        }
                        if (sipDomain == null) {
                            sipDomain = "";
                        }
                    }
                    String transportText = (String) map.get("transport");
                    Integer transportCode = transportText != null ? CardNumbers.toIntOrNull(transportText) : null;
                    int transportValue;
                    if (transportCode != null) {
                        transportValue = transportCode.intValue();
                    } else if (current != null && current.transport != null) {
                        transportValue = current.transport.value;
                    } else {
                        transportValue = -1;
                    }
                    // Uses the same parse-then-fallback rule as type, then maps the number through
                    // Converters.routeKindOf.
                    RouteKind transport = Converters.routeKindOf(transportValue);
                    String codeText = (String) map.get("code");
                    Integer codeValue = codeText != null ? CardNumbers.toIntOrNull(codeText) : null;
                    // Unlike the enum fields, code falls back to 0, not -1, when neither the param
                    // nor the account supplies it.
                    int code = codeValue != null ? codeValue.intValue() : current != null ? current.code : 0;
                    String stateText = (String) map.get("state");
                    Integer stateCode = stateText != null ? CardNumbers.toIntOrNull(stateText) : null;
                    int stateValue;
                    if (stateCode != null) {
                        stateValue = stateCode.intValue();
                    } else if (current != null && current.state != null) {
                        stateValue = current.state.value;
                    } else {
                        stateValue = -1;
                    }
                    AccountState state = AccountState.of(stateValue);
                    String defaultText = (String) map.get("is_default");
                    // Boolean.parseBoolean returns true only for "true", ignoring case. So a
                    // present param such as "yes" gives false and does not fall back to the stored
                    // flag.
                    boolean isDefault = defaultText != null ? Boolean.parseBoolean(defaultText) : current != null ? current.isDefault : false;
                    String activeText = (String) map.get("is_active");
                    boolean isActive = activeText != null ? Boolean.parseBoolean(activeText) : current != null ? current.isActive : false;
                    String display = (String) map.get("display");
                    if (display == null) {
                        if (current != null) {
                            display = current.display;
                        }
                        if (display == null) {
                            display = "";
                        }
                    }
                    String nickname = (String) map.get("nickname");
                    if (nickname == null) {
                        if (current != null) {
                            nickname = current.nickname;
                        }
                        if (nickname == null) {
                            nickname = "";
                        }
                    }
                    String firstname = (String) map.get("firstname");
                    if (firstname == null) {
                        if (current != null) {
                            firstname = current.firstname;
                        }
                        if (firstname == null) {
                            firstname = "";
                        }
                    }
                    String lastname = (String) map.get("lastname");
                    if (lastname == null) {
                        if (current != null) {
                            lastname = current.lastname;
                        }
                        if (lastname == null) {
                            lastname = "";
                        }
                    }
                    String patronymic = (String) map.get("patronymic");
                    if (patronymic == null) {
                        if (current != null) {
                            patronymic = current.patronymic;
                        }
                        if (patronymic == null) {
                            patronymic = "";
                        }
                    }
                    String phone = (String) map.get("phone");
                    if (phone == null) {
                        if (current != null) {
                            phone = current.phone;
                        }
                        if (phone == null) {
                            phone = "";
                        }
                    }
                    String email = (String) map.get("email");
                    // Applies the same rule as the other strings, folded into one condition whose
                    // inner assignment picks up the stored email.
                    if (email == null && (current == null || (email = current.email) == null)) {
                        email = "";
                    }
                    // Arguments follow the constructor's order, which differs from the order the
                    // values were read in (display comes before code, transport after state).
                    // Swapping two String arguments would still compile but store the values in
                    // the wrong fields.
                    AccountInfo2 updatedAccount = new AccountInfo2(userName, apiToken, type, sipLogin, sipPassword, sipDomain, display, code, state, transport, isDefault, isActive, firstname, lastname, patronymic, nickname, phone, email);
                    core.logInfo("Update account ...");
                    // Saving comes before the clearing and configureCore, so if configureCore
                    // reads the settings it sees the merged account.
                    core.getSettings().save(updatedAccount);
                    LinphoneManager voipCore = core.voipCore;
                    Logger3.log(voipCore.logTag, "clearAccounts");
                    // The manager's own account list and the underlying core are both cleared
                    // before configureCore runs.
                    voipCore.accounts.clear();
                    voipCore.core.clearAccounts();
                    core.configureCore();
                    core.logInfo("  -> ok");
                    fragment.showMessage(R.string.notification_account_detail_update_success);
                    // A detached fragment has no activity, in which case no result is reported and
                    // the screen stays open. -1 is Activity.RESULT_OK, and the action "updated"
                    // sets this result apart from the delete one.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.setResult(-1, new Intent("updated"));
                        activity.finish();
                    }
                } else {
                    String message = (String) fragment.getViewModel().errorMessage.getValue();
                    if (message == null) {
                        message = fragment.getString(R.string.error_status_message_generic);
                        message.getClass();
                    }
                    fragment.setStatusMessage(message);
                }
                return unit2;
            // Any kind other than 0 or 1 is treated as a delete result.
            default:
                obj.getClass();
                boolean deleted = ((Boolean) obj).booleanValue();
                Logger3.log(fragment.logTag, "delete account result: " + deleted);
                AccountBinding deleteBinding = fragment.binding;
                if (deleteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) deleteBinding.progressBar).setVisibility(8);
                if (deleted) {
                    String coreTag = CrashLoggingApplication.appName;
                    // The account is cleared before the success message appears and before the
                    // activity closes with the action "delete".
                    CoreHelper.getCore().clearAccount();
                    fragment.showMessage(R.string.notification_account_delete_success);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.setResult(-1, new Intent("delete"));
                        activity.finish();
                    }
                } else {
                    String message = (String) fragment.getViewModel().errorMessage.getValue();
                    if (message == null) {
                        message = fragment.getString(R.string.error_status_message_generic);
                        message.getClass();
                    }
                    fragment.setStatusMessage(message);
                }
                return unit2;
        }
    }
}
