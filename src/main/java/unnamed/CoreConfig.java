/*
 * Wraps the app's preference store and adds one more stored value, account_config, which holds a
 * saved account.
 */
package unnamed;

/**
 * The app's configuration (CoreHelper.getCoreConfig()): the app's preferences (logPrefs) and an account of its own,
 * apart from the core's account (CoreManager.getSettings()). Log-out keeps the user name here for the next sign-in.
 */
public final class CoreConfig {
    public final CrashReporter logPrefs;
    public final SharedPrefValue keepAlive;
    public final SharedPrefValue backgroundService;
    public final SharedPrefValue mobileEndpointSetting;
    public final SharedPrefValue account;

    public CoreConfig(CrashReporter prefs) {
        logPrefs = prefs;
        // The preference store's own value objects are shared here, not wrapped.
        keepAlive = prefs.keepAlive;
        backgroundService = prefs.backgroundService;
        mobileEndpointSetting = prefs.mobileEndpointSetting;
        account = new SharedPrefValue(prefs, "account_config", "");
    }

    /** The signed-in account; after log-out, the one kept for the next sign-in. */
    public AccountInfo2 getAccount() {
        AccountInfo2 current = logPrefs.getAccount();
        // An account with an empty user name counts as signed out, and the saved account_config
        // entry is read instead.
        return current.userName.length() > 0 ? current : logPrefs.readAccount(account);
    }

    public AccountInfo2 getAccountInfo() { return getAccount(); }

    /**
     * Writes only account_config; the preference store's current account is left as it is.
     */
    public void setAccount(AccountInfo2 a) { logPrefs.writeAccount(account, a); }
}
