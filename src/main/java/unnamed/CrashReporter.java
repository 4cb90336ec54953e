/*
 * Keeps the app's settings in one shared preferences file, with one SharedPrefValue per key and
 * its default. Several fields name the same object, so a write through any alias is what the
 * others read. The account is one JSON string: writeAccount builds it from every AccountInfo2
 * field, and readAccount parses it back, falling back to an AccountInfo2 built without JSON when
 * the string is empty or unreadable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import org.json.JSONObject;

/** The app's preferences: one SharedPrefValue per setting; a setting read under several names is one object. */
public final class CrashReporter {
    public final SharedPreferences preferences;
    public final Logger3 logger = new Logger3("Prefs", (byte) 15);

    /**
     * Field initializers run before the constructor body, so each SharedPrefValue receives this
     * while preferences is still null and must not read it yet.
     */
    public final SharedPrefValue keepAlive = new SharedPrefValue(this, "background_service", false);
    /**
     * These are aliases, not copies: all five names read and write the background_service key.
     */
    public final SharedPrefValue backgroundService = keepAlive, powerMode = keepAlive, serviceEnabled = keepAlive, serviceFeature = keepAlive;
    /**
     * A separate key that defaults to true; writing keepAlive does not change it.
     */
    public final SharedPrefValue noBackgroundService = new SharedPrefValue(this, "no_background_service", true);
    public final SharedPrefValue testServer = new SharedPrefValue(this, "test_server", false);
    public final SharedPrefValue useTestServer = testServer, mobileEndpointSetting = testServer;
    public final SharedPrefValue extraEnabled = new SharedPrefValue(this, "extra_enabled", false);
    public final SharedPrefValue displayOption = extraEnabled;
    public final SharedPrefValue customValueEnabled = new SharedPrefValue(this, "custom_value_enabled", false);
    public final SharedPrefValue showAdvanced = customValueEnabled;
    public final SharedPrefValue customValue = new SharedPrefValue(this, "custom_value", 0);
    public final SharedPrefValue enabled = new SharedPrefValue(this, "developer_mode", false);
    public final SharedPrefValue telecomEnabled = new SharedPrefValue(this, "telecom_enabled", false);
    public final SharedPrefValue telecomFeature = telecomEnabled;
    public final SharedPrefValue firebaseToken = new SharedPrefValue(this, "token_firebase", "");
    public final SharedPrefValue huaweiToken = new SharedPrefValue(this, "token_huawei", "");
    public final SharedPrefValue ruStoreToken = new SharedPrefValue(this, "token_rustore", "");
    /**
     * A long default, matching getLastRotateTime's readLong and setLastRotateTime's long argument.
     */
    public final SharedPrefValue lastRotateTime = new SharedPrefValue(this, "log_rotate_time", 0L);
    public final SharedPrefValue hideCallScreen = new SharedPrefValue(this, "hide_call_screen", false);
    public final SharedPrefValue contactsSynced = new SharedPrefValue(this, "contacts_synced", false);
    public final SharedPrefValue extraCodecs = new SharedPrefValue(this, "extra_codecs", false);
    public final SharedPrefValue micGain = new SharedPrefValue(this, "mic_gain", 0f);
    public final SharedPrefValue playbackGain = new SharedPrefValue(this, "playback_gain", 0f);
    public final SharedPrefValue echoTailMs = new SharedPrefValue(this, "echo_tail_ms", 0L);
    public final SharedPrefValue cameraId = new SharedPrefValue(this, "camera_id", "");
    public final SharedPrefValue autoAnswerEnabled = new SharedPrefValue(this, "auto_answer", false);
    public final SharedPrefValue autoAnswerDelay = new SharedPrefValue(this, "auto_answer_delay", 0);
    public final SharedPrefValue account = new SharedPrefValue(this, "account", "");
    public final SharedPrefValue prefs = new SharedPrefValue(this, "notices_last_date", 0L);
    public final SharedPrefValue firstLaunch = new SharedPrefValue(this, "first_launch", true);
    public final SharedPrefValue needsAuth = new SharedPrefValue(this, "needs_auth", true);
    /**
     * timer shares needsAuth's object, so it reads and writes needs_auth.
     */
    public final SharedPrefValue timer = needsAuth;
    public final SharedPrefValue xiaomiAdvice = new SharedPrefValue(this, "xiaomi_advice", true);
    public final SharedPrefValue serviceAsked = new SharedPrefValue(this, "service_asked", false);
    public final SharedPrefValue backgroundAsked = new SharedPrefValue(this, "background_asked", false);
    public final SharedPrefValue setupAsked = new SharedPrefValue(this, "setup_asked", false);

    public CrashReporter(Context context) {
        // The package name plus "_preferences" is the file that the framework's default shared
        // preferences use, so both refer to the same stored values.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Calls go through Android Telecom ("united") rather than beside it. */
    public boolean isEnabled() { return telecomEnabled.readBoolean(); }

    public long getLastRotateTime() { return lastRotateTime.readLong(); }

    public void setLastRotateTime(long time) { lastRotateTime.setValue(time); }

    public AccountInfo2 getAccount() { return readAccount(account); }

    /**
     * Returns the parsed account, or new AccountInfo2(null, 1) otherwise. Example: a stored empty
     * string skips the return and falls through without logging. A stored "{x" makes JSONObject
     * throw, the message is logged, and the code falls through the same way.
     */
    AccountInfo2 readAccount(SharedPrefValue value) {
        String json = (String) value.readValue();
        try {
            // The AccountInfo2 constructor runs inside the try, so an exception it throws is also
            // logged and caught.
            if (json.length() > 0) return new AccountInfo2(new JSONObject(json), null);
        } catch (Exception e) {
            Logger3.error(logger, "account X: " + e.getMessage());
        }
        return new AccountInfo2(null, 1);
    }

    public AccountInfo2 getAccountInfo() { return getAccount(); }

    public void setAccount(AccountInfo2 a) { writeAccount(account, a); }

    /**
     * A null a, or a null type, state or transport, throws NullPointerException inside the try; it
     * is logged, and the stored string stays as it was.
     */
    void writeAccount(SharedPrefValue value, AccountInfo2 a) {
        try {
            // A null string field is left out, since JSONObject.put removes the key when given
            // null.
            JSONObject jo = new JSONObject().put("user_name", a.userName).put("api_token", a.apiToken).put("type", a.type.value)
                    .put("sip_login", a.sipLogin).put("sip_password", a.sipPassword).put("sip_domain", a.sipDomain)
                    .put("display", a.display).put("code", a.code).put("state", a.state.value).put("transport", a.transport.value)
                    .put("is_default", a.isDefault).put("is_active", a.isActive).put("firstname", a.firstName)
                    .put("lastname", a.lastName).put("patronymic", a.patronymic).put("nickname", a.nickname)
                    .put("phone", a.phone).put("email", a.email);
            // Reached only after every put has succeeded, so a failure stores nothing.
            value.setValue(jo.toString());
        } catch (Exception e) {
            Logger3.error(logger, "account X: " + e.getMessage());
        }
    }

    /**
     * save and setAccountInfo are further names for setAccount.
     */
    public void save(AccountInfo2 a) { setAccount(a); }

    public void setAccountInfo(AccountInfo2 a) { setAccount(a); }
}
