/*
 * View model for the sign-in flow. Screens read and write the iq0 holders, and the phone accessors
 * all read one of them. saveUser turns a confirmed sign-in reply into the stored account and
 * rebuilds the core's accounts. The context and API client are taken once, at construction.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.AndroidViewModel;
import org.json.JSONObject;

/** State shared by the sign-in screens: form values, titles, the last request result and the API client. */
public final class LoginViewModel extends AndroidViewModel {
    public final Context context;
    public final TmsApiClient apiClient;
    public final Logger3 logger = new Logger3("Login.Model", (byte) 15);
    /** The terms were accepted: the login host opens the sign-in page directly. */
    public final iq0 authorized = new iq0(Boolean.FALSE);
    /**
     * Each second name refers to the same holder as the first, so a write through either name is
     * seen through both.
     */
    public final iq0 titleLive = new iq0(""), title = titleLive;
    public final iq0 subtitleLive = new iq0(""), subtitle = subtitleLive;
    public final iq0 phoneLive = new iq0(""), phone = phoneLive;
    public final iq0 emailLive = new iq0(""), nicknameLive = new iq0(""), firstnameLive = new iq0(""), lastnameLive = new iq0(""), patronymicLive = new iq0("");
    /**
     * Starts as an empty result: code 0, message "" and no data.
     */
    public final iq0 resultLive = new iq0(new LoginResult(0, 7, null)), loginResult = resultLive, state = resultLive;

    public LoginViewModel(Application application) {
        super(application);
        this.context = application;
        this.apiClient = CoreHelper.getCoreContext().getAccountApi();
    }

    public final void log(String message) { Logger3.log(logger, message); }

    /** The phone number as typed (digits only), "" when none. */
    public final String getPhone() {
        // The value is cast to String, so a value of any other type throws here.
        String phone = (String) phoneLive.getValue();
        return phone == null ? "" : phone;
    }

    /** The subscriber id used in the request paths: the phone number. */
    public final String getAbonent() { return getPhone(); }

    public final String getLogin() { return getPhone(); }

    public final String abonentId() { return getPhone(); }

    /** Stores the user object of a confirmed sign-in as the account and reconfigures the core with it. */
    public final void saveUser(JSONObject json) {
        // The reply is logged before the null check, so a null reply shows as "saveUser: null";
        // optString gives "" for a reply without user_name.
        log("saveUser: " + (json != null ? json.optString("user_name") : null));
        if (json == null) return;
        CoreManager core = CoreHelper.getCoreContext();
        // The previous account is passed along with the reply when the new one is built.
        core.getSettings().setAccount(new AccountInfo2(json, core.getSettings().getAccount()));
        // Both account lists are emptied, and configureCore runs only after the new account is
        // stored.
        core.voipCore.accounts.clear();
        core.voipCore.core.clearAccounts();
        core.configureCore();
    }
}
