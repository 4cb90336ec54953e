/*
 * Runs a sequence of device and account checkups (online, availability, core, account, service,
 * telecom and permissions) and records each result as a CheckupItem with a status, texts and
 * optional actions. startCheckups refuses to start while a run is InProgress, resets the matching
 * items to Unknown, sets runState to InProgress and calls processNextCheckup. processNextCheckup
 * takes the first Unknown entry in allStatuses (limited to pendingTypes when that list is
 * non-empty), marks it Progress and runs the check for its type. The core, account, service,
 * telecom and permissions checks build their item at once and pass it to their own status holder
 * and to currentItem. The online check (unless online is disabled) and the availability check send
 * a server request and hand their prepared holders to a ServerStatusCallback. When no Unknown
 * entry is left, runState becomes AllCompleted.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CheckupViewModel extends BaseTask {
    public final Logger3 logger = new Logger3("CheckupViewModel", (byte) 15);
    public final CrashReporter components;

    // online status
    public final iq0 onlineStatus;

    // availability status
    public final iq0 availabilityStatus;

    // core status
    public final iq0 coreStatus;

    // account status
    public final iq0 accountStatus;

    // service status
    public final iq0 serviceStatus;

    // telecom status
    public final iq0 telecomStatus;

    // permissions status
    public final iq0 permissionsStatus;

    // checkup flag
    public final iq0 flag;

    // selected checkup state
    public final iq0 selectedCheckup;

    // all statuses
    public final LazyValue allStatuses;

    // current item
    public final iq0 currentItem;

    // running state
    public final iq0 runState;

    /**
     * Cleared on every accepted start; nothing in this class sets it back to true.
     */
    public boolean stale;
    /**
     * Wall-clock milliseconds of the last accepted startCheckups call.
     */
    public long lastCheckTime;

    /**
     * Restricts processNextCheckup to these types when it is non-empty. startCheckups clears it
     * and then adds at most one type, so it holds either nothing (check every type) or the single
     * filter type.
     */
    public final ArrayList<CheckupType> pendingTypes;
    /**
     * Persisted preference under the key notice_visible, defaulting to true when nothing is
     * stored.
     */
    public final SharedPrefValue noticeVisible = new SharedPrefValue(CoreHelper.getCrashReporter(), "notice_visible", true);

    public CheckupViewModel() {
        components = CoreHelper.getCrashReporter();

        onlineStatus = new iq0(new CheckupItem(CheckupType.OnlineStatus));
        availabilityStatus = new iq0(new CheckupItem(CheckupType.AvailabilityStatus));
        coreStatus = new iq0(new CheckupItem(CheckupType.CoreStatus));
        accountStatus = new iq0(new CheckupItem(CheckupType.AccountStatus));
        serviceStatus = new iq0(new CheckupItem(CheckupType.ServiceStatus));
        telecomStatus = new iq0(new CheckupItem(CheckupType.TelecomStatus));
        permissionsStatus = new iq0(new CheckupItem(CheckupType.PermissionsStatus));
        flag = new iq0(Boolean.TRUE);

        new iq0();
        selectedCheckup = new iq0();
        // The selection starts at CheckupAction.None, not null.
        selectedCheckup.i(CheckupAction.None);

        // The list inside allStatuses is built lazily from this view model; its order decides the
        // order in which processNextCheckup picks checks, and both loops cast it to a list of
        // status holders.
        allStatuses = new LazyValue(new AccountProvider(this, (byte) 3));
        currentItem = new iq0(null);
        runState = new iq0(CompletionState.None);
        pendingTypes = new ArrayList<>();
        // Registers an observer, a UiActionHandler bound to this view model, on currentItem; this
        // happens once, in the constructor.
        currentItem.f(new ObserverWrapper(new UiActionHandler(this, (byte) 4), (byte) 1));
    }

    /**
     * Formats a string resource from the app context with a copy of args. args must not be null,
     * since Arrays.copyOf dereferences it; the checks pass an empty array for plain strings.
     */
    public static String getString(int resId, Object[] args) {
        String string = CoreHelper.getContext().getString(resId, Arrays.copyOf(args, args.length));
        return string;
    }

    /**
     * Returns false and changes nothing while a run is InProgress; otherwise it resets, starts the
     * run and returns true. With filter Unknown every item is reset and pendingTypes stays empty.
     * Example: filter CoreStatus gives pendingTypes [CoreStatus], only the core item goes back to
     * Unknown, and processNextCheckup then considers only entries of that type.
     */
    public final boolean startCheckups(String what, CheckupType filter) {
        log("doCheckups(" + what + ", " + filter + ") current_state:" + runState.d());
        if (runState.d() == CompletionState.InProgress) {
            log("  x: in progress");
            return false;
        }

        // Clearing first keeps a filter from an earlier run from narrowing this run.
        pendingTypes.clear();

        if (filter != CheckupType.Unknown) {
            pendingTypes.add(filter);
        }

        for (iq0 e : (List<iq0>) allStatuses.getValue()) {
            CheckupItem itm = (CheckupItem) e.d();
            // Matches the item of the filter type, or every entry when the filter is Unknown. An
            // entry with no item passes only the Unknown test, and the null check below then skips
            // it.
            if ((itm != null ? itm.type : null) == filter || filter == CheckupType.Unknown) {
                CheckupItem item = (CheckupItem) e.d();
                if (item != null) {
                    item.setStatus(StatusLevel.Unknown);
                }
            }
        }

        stale = false;
        lastCheckTime = System.currentTimeMillis();

        // let ui know about this
        runState.i(CompletionState.InProgress);

        // do checkups
        processNextCheckup();

        return true;
    }

    /**
     * Returns the items of allStatuses in list order, skipping entries that have no item. getItems
     * returns the same list.
     */
    public final ArrayList<CheckupItem> collectStatuses() {
        ArrayList<CheckupItem> items = new ArrayList<>();
        for (iq0 e : (List<iq0>) allStatuses.getValue()) {
            CheckupItem item = (CheckupItem) e.d();
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public final ArrayList<CheckupItem> getItems() { return collectStatuses(); }

    /**
     * record, requestCheckup and check all pass their arguments unchanged to startCheckups and
     * return its result.
     */
    public final boolean record(String what, CheckupType filter) { return startCheckups(what, filter); }

    public final boolean requestCheckup(String what, CheckupType filter) { return startCheckups(what, filter); }

    public final boolean check(String what, CheckupType filter) { return startCheckups(what, filter); }

    public static String getString2(int resId, Object[] args) { return getString(resId, args); }

    public final void log(String what) {
        Logger3.log(logger, what);
    }

    /**
     * Picks the first entry whose item status is still Unknown, so items already at Progress or at
     * a final status are passed over. An entry with no item never matches, because its status
     * compares as null. With pendingTypes [TelecomStatus], only an entry of that type that is
     * still Unknown can be picked, even if other entries are Unknown.
     */
    public final void processNextCheckup() {
        // select first not-checked-yet status, limited to the pending types if any
        iq0 current = null;
        for (iq0 status : (List<iq0>) allStatuses.getValue()) {
            if (pendingTypes.isEmpty()) {
                CheckupItem item = (CheckupItem) status.d();
                if ((item != null ? item.status : null) != StatusLevel.Unknown) {
                    continue;
                }
            } else {
                CheckupItem item = (CheckupItem) status.d();
                if (!ListUtils.containsItem(pendingTypes, item != null ? item.type : null)) {
                    continue;
                }
                CheckupItem checked = (CheckupItem) status.d();
                if ((checked != null ? checked.status : null) != StatusLevel.Unknown) {
                    continue;
                }
            }

            current = status;
            break;
        }

        CheckupItem selected = current != null ? (CheckupItem) current.d() : null;
        CheckupType type = selected != null ? selected.type : null;
        log("processCheckup: " + type);

        // No Unknown entry is left in scope, so the run ends here and no check is started.
        if (current == null || type == null) {
            // done processing checkups
            runState.i(CompletionState.AllCompleted);
            return;
        }

        CheckupItem item = (CheckupItem) current.d();
        if (item != null) {
            // Setting Progress before the check runs takes this entry out of the Unknown set, so a
            // later call does not pick it again while its result is still pending.
            item.setStatus(StatusLevel.Progress);
        }

        // perform specific check
        switch (type) {
            // The four holders start as a Warning fallback. When online is disabled that fallback
            // becomes the result at once; otherwise the holders go to the callback.
            case OnlineStatus -> {

                log("check online status");

                // prepare fallback item
                ErrorHolder item_status = new ErrorHolder();
                item_status.value = StatusLevel.Warning;
                ErrorHolder item_text = new ErrorHolder();
                item_text.value = getString(2131886874, new Object[0]);
                ErrorHolder item_info = new ErrorHolder();
                item_info.value = getString(2131886875, new Object[0]);
                ErrorHolder item_action = new ErrorHolder();
                CoreManager mInstance = CoreHelper.getInstance();
                if (!mInstance.getOnlineConfig().enabled) {
                    log("  x: " + item_text.value);

                    CheckupItem itm = new CheckupItem(CheckupType.OnlineStatus,
                            (StatusLevel) item_status.value,
                            (String) item_text.value,
                            (String) item_info.value,
                            (Action) item_action.value,
                            32);

                    //record checkup result (depends on each check)
                    onlineStatus.g(itm);
                    currentItem.g(itm);

                    return;
                }

                // check server status
                ServerStatusCallback result_callback = new ServerStatusCallback(this, item_text, item_info, item_action, item_status, (byte) 1);

                TmsApiClient mClient = CoreHelper.getInstance().getAccountApi();

                // a recent online state is reused instead of asking the server again
                long age = og0.O(System.currentTimeMillis() - mClient.lastUpdateMillis, DurationUnit.MILLISECONDS);
                // When the state is reused, the callback gets the client's current state, code 200
                // and an empty message, the same arguments as a server reply, and no request is
                // sent.
                if (j00.c(age, og0.N(60, DurationUnit.SECONDS)) < 0 && mClient.connectionState == ConnectionState.Online) {
                    mClient.log("getStatus: age:" + j00.g(age) + " -> skip");
                    result_callback.onResult(mClient.connectionState, 200, "");
                    return;
                }
                mClient.responseHandler = new Capabilities();
                // The getStatus reply for "/" is routed through a ResponseHandler built from the
                // client and result_callback.
                mClient.request("getStatus", 0, "/", "", new ResponseHandler(mClient, result_callback, (byte) 5));
            }
            // Error is the prepared fallback here. This branch records nothing itself: the only
            // outcome is the getUser request to "/user", whose reply goes to result_callback with
            // the holders.
            case AvailabilityStatus -> {

                log("check availability status");

                // prepare fallback item
                ErrorHolder item_status = new ErrorHolder();
                item_status.value = StatusLevel.Error;
                ErrorHolder item_text = new ErrorHolder();
                item_text.value = getString(2131886274, new Object[0]);
                ErrorHolder item_info = new ErrorHolder();
                item_info.value = getString(2131886275, new Object[0]);
                ErrorHolder item_action = new ErrorHolder();
                CoreManager mInstance = CoreHelper.getInstance();
                TmsApiClient mClient = mInstance.getAccountApi();
                ServerStatusCallback result_callback = new ServerStatusCallback(this, item_status, item_text, item_info, item_action, (byte) 0);
                mClient.request("getUser", 0, "/user", "", result_callback);
            }
            case CoreStatus -> {

                log("check core status");

                StatusLevel status = null;
                String item_text = null;
                String item_info = null;
                Action item_action = null;

                // A core that has not started gives Error, with the core's lastError in the info
                // text and an action to act on it; a started core gives Ok with no action.
                LinphoneManager core = CoreHelper.getInstance().voipCore;
                if (!core.started) {
                    item_text = getString(2131886467, new Object[0]);
                    // core.lastError fills the format argument of the info text.
                    item_info = getString(2131886468, new Object[]{core.lastError});

                    String title = getString(2131886466, new Object[0]);
                    Action action = new Action(title, new CheckupActionHandler(this, (byte) 17));
                    item_action = action;
                    status = StatusLevel.Error;
                } else {
                    item_text = getString(2131886469, new Object[0]);
                    item_info = getString(2131886470, new Object[0]);
                    status = StatusLevel.Ok;
                }
                log("  => " + status + " " + item_text);

                //record checkup result (depends on each check)
                CheckupItem itm = new CheckupItem(CheckupType.CoreStatus,
                        status,
                        item_text,
                        item_info,
                        item_action,
                        32);
                coreStatus.g(itm);
                currentItem.g(itm);
            }
            // Three outcomes: no current account gives Error; an account with all four credentials
            // non-empty is judged by its registration state; any other account is logged as
            // invalid and gives Error. The credential fields must not be null, because length() is
            // called on each of them.
            case AccountStatus -> {

                log("check account status");

                StatusLevel status = StatusLevel.Progress;
                String item_text = null;
                String item_info = "";
                Action item_action = null;

                LinphoneManager core = CoreHelper.getInstance().voipCore;
                AccountInfo2 account = core.getCurrentAccount();
                if (account == null) {
                    item_text = getString(2131886119, new Object[0]);
                    item_info = getString(2131886120, new Object[0]);

                    String title = getString(2131886127, new Object[0]);
                    Action action = new Action(title, new CheckupActionHandler(this, (byte) 1));
                    item_action = action;
                    status = StatusLevel.Error;
                } else if (account.userName.length() > 0 &&
                        account.apiToken.length() > 0 &&
                        account.sipLogin.length() > 0 &&
                        account.sipPassword.length() > 0) {
                    // reset availability status until checkup
                    log("  clear availability status");
                    // Puts the availability holder back to an Ok item before the registration
                    // state is looked at. This item goes only to availabilityStatus, not to
                    // currentItem.
                    CheckupItem itm = new CheckupItem(CheckupType.AvailabilityStatus,
                            StatusLevel.Ok,
                            getString(2131886274, new Object[0]),
                            null,
                            null,
                            56);
                    availabilityStatus.g(itm);

                    log("  register state: " + account.state);

                    // The switch uses the state's ordinal, so reordering that enum's constants
                    // changes the mapping. Ordinal 5 gives Ok. Ordinals 1 and 2 set only texts, so
                    // the item is recorded with the starting Progress status. Ordinals 3, 4 and
                    // anything above 8 fall to default and give Error.
                    switch (account.state.ordinal()) {
                        case 0 -> {
                            item_text = getString(2131886130, new Object[0]);
                            item_info = getString(2131886131, new Object[0]);

                            String title = getString(2131886389, new Object[0]);
                            Action action = new Action(title, new CheckupActionHandler(this, (byte) 2));
                            item_action = action;
                            status = StatusLevel.Error;
                        }
                        case 1, 2 -> {
                            item_text = getString(2131886123, new Object[0]);
                            item_info = getString(2131886124, new Object[0]);
                        }
                        case 5 -> {
                            item_text = getString(2131886125, new Object[0]);
                            item_info = getString(2131886126, new Object[0]);
                            status = StatusLevel.Ok;
                        }
                        case 6 -> {
                            item_text = getString(2131886121, new Object[0]);
                            item_info = getString(2131886122, new Object[0]);

                            String title = getString(2131886382, new Object[0]);
                            Action action = new Action(title, new CheckupActionHandler(this, (byte) 3));
                            item_action = action;
                            status = StatusLevel.Error;
                        }
                        case 7 -> {
                            item_text = getString(2131886117, new Object[0]);
                            item_info = getString(2131886118, new Object[0]);

                            String title = getString(2131886382, new Object[0]);
                            Action action = new Action(title, new CheckupActionHandler(this, (byte) 4));
                            item_action = action;
                            status = StatusLevel.Error;
                        }
                        case 8 -> {
                            item_text = getString(2131886128, new Object[0]);
                            item_info = getString(2131886129, new Object[0]);

                            String title = getString(2131886391, new Object[0]);
                            Action action = new Action(title, new CheckupActionHandler(this, (byte) 5));
                            item_action = action;
                            status = StatusLevel.Error;
                        }
                        default -> {
                            item_text = getString(2131886486, new Object[0]);
                            status = StatusLevel.Error;
                        }
                    }
                } else {
                    log("  x: invalid account " + account);

                    item_text = getString(2131886117, new Object[0]);
                    item_info = getString(2131886118, new Object[0]);

                    String title = getString(2131886382, new Object[0]);
                    Action action = new Action(title, new CheckupActionHandler(this, (byte) 6));
                    item_action = action;
                    status = StatusLevel.Error;
                }
                log("  => " + status + " " + item_text);

                //record checkup result (depends on each check)
                CheckupItem itm = new CheckupItem(CheckupType.AccountStatus,
                        status,
                        item_text,
                        item_info,
                        item_action,
                        32);
                accountStatus.g(itm);
                currentItem.g(itm);
            }
            // A missing notifier service while the service feature is disabled gives Warning with
            // two actions. Otherwise, on API 33 and above, a missing POST_NOTIFICATIONS grant also
            // gives Warning. In every other case the result is Ok, with texts that depend on
            // whether the service exists.
            case ServiceStatus -> {

                log("check service status");

                StatusLevel status = StatusLevel.Warning;
                String item_text = null;
                String item_info = null;
                Action item_action = null;
                Action item_action_alt = null;

                if (CoreHelper.getInstance().getCallNotifier().service == null && !components.serviceFeature.isEnabled()) {
                    status = StatusLevel.Warning;
                    item_text = getString(2131886798, new Object[0]);
                    item_info = getString(2131886799, new Object[0]);

                    String title = getString(2131886481, new Object[0]);
                    Action action = new Action(title, new CheckupActionHandler(this, (byte) 15));
                    item_action = action;

                    String title_alt = getString(2131886709, new Object[0]);
                    Action action_alt = new Action(title_alt, new CheckupActionHandler(this, (byte) 16));
                    item_action_alt = action_alt;
                } else {
                    // check post notifications permission

                    Context context = CoreHelper.getInstance().context;
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission
                    // is granted, so a non-zero result means it is missing.
                    if (Build.VERSION.SDK_INT >= 33 &&
                            context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0 &&
                            Build.VERSION.SDK_INT >= 33) {

                        status = StatusLevel.Warning;
                        item_text = getString(2131886800, new Object[0]);
                        item_info = getString(2131886801, new Object[0]);

                        String title = getString(2131886481, new Object[0]);
                        Action action = new Action(title, new CheckupActionHandler(this, (byte) 14));
                        item_action = action;
                    } else {
                        status = StatusLevel.Ok;
                        if (CoreHelper.getInstance().getCallNotifier().service != null) {
                            item_text = getString(2131886802, new Object[0]);
                            item_info = getString(2131886803, new Object[0]);
                        } else {
                            item_text = getString(2131886798, new Object[0]);
                            item_info = getString(2131886797, new Object[0]);
                        }
                    }
                }
                log("  => " + status + " " + item_text);

                //record checkup result (depends on each check)
                CheckupItem itm = new CheckupItem(CheckupType.ServiceStatus,
                        status,
                        item_text,
                        item_info,
                        item_action,
                        item_action_alt);
                serviceStatus.g(itm);
                currentItem.g(itm);
            }
            // Checked in order: telecom feature enabled, then required permissions, then presence
            // of the telecom helper, then whether its account is enabled. The first that fails
            // gives Warning with an action, and only passing all four gives Ok.
            case TelecomStatus -> {

                log("check telecom status");

                StatusLevel status = StatusLevel.Warning;
                String item_text = null;
                String item_info = null;
                Action item_action = null;
                if (!components.telecomFeature.isEnabled()) {
                    item_text = getString(2131886864, new Object[0]);
                    item_info = getString(2131886865, new Object[0]);

                    String title = getString(2131886484, new Object[0]);
                    Action action = new Action(title, new CheckupActionHandler(this, (byte) 18));
                    item_action = action;
                } else {
                    Context context = CoreHelper.getInstance().context;

                    // check required permissions first
                    ArrayList<String> flist = CollectionUtil.newArrayList(new String[]{"android.permission.READ_PHONE_STATE",
                            "android.permission.MANAGE_OWN_CALLS",
                            "android.permission.MODIFY_AUDIO_SETTINGS",
                            "android.permission.VIBRATE"});
                    // The permission list grows with the platform: 4 base entries, 5 on API 29,
                    // and 6 on API 30 and above, where READ_PHONE_NUMBERS is added as well.
                    if (Build.VERSION.SDK_INT >= 30) {
                        flist.add("android.permission.READ_PHONE_NUMBERS");
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        flist.add("android.permission.USE_FULL_SCREEN_INTENT");
                    }

                    if (!CollectionUtil.allGranted(context, flist.toArray(new String[0]))) {
                        item_text = getString(2131886862, new Object[0]);
                        item_info = getString(2131886863, new Object[0]);

                        String title = getString(2131886515, new Object[0]);
                        Action action = new Action(title, new CheckupActionHandler(this, (byte) 19));
                        item_action = action;
                    } else if (CoreHelper.getInstance().telecomHelper == null) {
                        item_text = getString(2131886864, new Object[0]);
                        item_info = getString(2131886865, new Object[0]);

                        String title = getString(2131886484, new Object[0]);
                        Action action = new Action(title, new CheckupActionHandler(this, (byte) 20));
                        item_action = action;
                    } else {
                        TelecomAccountManager telecom = CoreHelper.getInstance().telecomHelper;
                        if (telecom != null && !telecom.isAccountEnabled()) {
                            item_text = getString(2131886858, new Object[0]);
                            item_info = getString(2131886859, new Object[0]);

                            String title = getString(2131886482, new Object[0]);
                            Action action = new Action(title, new CheckupActionHandler(this, (byte) 0));
                            item_action = action;
                        } else {
                            status = StatusLevel.Ok;
                            item_text = getString(2131886860, new Object[0]);
                            item_info = getString(2131886861, new Object[0]);
                        }
                    }
                }
                log("  => " + status + " " + item_text);

                //record checkup result (depends on each check)
                CheckupItem itm = new CheckupItem(CheckupType.TelecomStatus,
                        status,
                        item_text,
                        item_info,
                        item_action,
                        32);
                telecomStatus.g(itm);
                currentItem.g(itm);
            }
            // Status starts at Ok. On API 33 and above a missing notification permission gives
            // Error first. Only when that passes, on API 34 and above, the full-screen intent
            // check can give Error and also replace the title text.
            case PermissionsStatus -> {

                log("check permissions");

                StatusLevel status = StatusLevel.Ok;
                String item_text = null;
                String item_info = null;
                Action item_action = null;

                // check notification permission
                item_text = getString(2131886473, new Object[0]);
                if (Build.VERSION.SDK_INT >= 33) {
                    Context context = CoreHelper.getInstance().context;
                    if (context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                        status = StatusLevel.Error;
                        item_info = getString(2131886475, new Object[0]);

                        String title = getString(2131886512, new Object[0]);
                        Action action = new Action(title, new CheckupActionHandler(this, (byte) 7));
                        item_action = action;
                    } else if (Build.VERSION.SDK_INT >= 34) {
                        if (!CoreHelper.getInstance().getCallNotifier().canUseFullScreenIntent()) {
                            status = StatusLevel.Error;
                            item_info = getString(2131886472, new Object[0]);
                            item_text = getString(2131886471, new Object[0]);

                            String title = getString(2131886481, new Object[0]);
                            Action action = new Action(title, new CheckupActionHandler(this, (byte) 8));
                            item_action = action;
                        } else {
                            item_info = getString(2131886474, new Object[0]);
                        }
                    } else {
                        item_info = getString(2131886474, new Object[0]);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 34) {
                        if (!CoreHelper.getInstance().getCallNotifier().canUseFullScreenIntent()) {
                            status = StatusLevel.Error;
                            item_info = getString(2131886472, new Object[0]);
                            item_text = getString(2131886471, new Object[0]);

                            String title = getString(2131886481, new Object[0]);
                            Action action = new Action(title, new CheckupActionHandler(this, (byte) 8));
                            item_action = action;
                        } else {
                            item_info = getString(2131886474, new Object[0]);
                        }
                    } else {
                        item_info = getString(2131886474, new Object[0]);
                    }
                }
                // This log line prints the info text rather than the title, because the info text
                // is what differs between outcomes here.
                log("  => " + status + " " + item_info);

                //record checkup result (depends on each check)
                CheckupItem itm = new CheckupItem(CheckupType.PermissionsStatus,
                        status,
                        item_text,
                        item_info,
                        item_action,
                        32);
                permissionsStatus.g(itm);
                currentItem.g(itm);
            }
            // A type with no branch is recorded as Unsupported, only in currentItem and not in any
            // per-type holder. Its entry stays at the Progress status set above.
            default -> {
                log("  x: unknown type [" + (current.d() != null ? ((CheckupItem) current.d()).type : null) + "]");

                //record checkup result (depends on each check)
                currentItem.g(new CheckupItem(type,
                        StatusLevel.Unsupported,
                        "",
                        null,
                        null,
                        56));
            }
        }
    }

}
