/*
 * Runs the home screen: each resume decides whether to start a new checkup run in the view model,
 * compares a list of runtime permissions with what is granted and requests the missing ones, may
 * open the login screen or a one-time advice dialog, and subscribes to the account helper's
 * online-status listeners. Pause undoes the status poll and that subscription. onCreateView must
 * run first, because it stores the binding that setStatusText reads. The checkupPending flag is
 * shared by onResume and onlineStatusListener: each sets it instead of starting a run while one is
 * InProgress, and only onResume clears it when it starts a run.
 */
package ru.ixsarix.rodnayasvyaz3.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;

import unnamed.AccountHelper;
import unnamed.BaseFragment;
import unnamed.BoundFunctionReference;
import unnamed.StatusLevel;
import unnamed.CheckupItem;
import unnamed.CrashReporter;
import unnamed.CheckupType;
import unnamed.CheckupViewModel;
import unnamed.CollectionBuilders;
import unnamed.CompletionState;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.DeviceInfo;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener;
import unnamed.DialogDismissListener;
import unnamed.DialogParams;
import unnamed.DurationUnit;
import unnamed.Durations;
import unnamed.HomeBinding;
import unnamed.HomeFragmentActionHandler;
import unnamed.HomeFragmentClickListener;
import unnamed.HomeListAdapter;
import unnamed.HomeResultCallback;
import unnamed.HomeSpanSizeLookup;
import unnamed.HomeUpdateTask;
import unnamed.KClass;
import unnamed.KotlinRuntime;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ListUtils;
import androidx.lifecycle.LiveData;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.LoggerRegistry;
import unnamed.MutableCollections;
import unnamed.ObserverAdapter;
import unnamed.Reflection;
import unnamed.ResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ScrollRunnable;
import unnamed.TelecomAccountManager;
import unnamed.UtilsKt;
import unnamed.ViewBindings;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;

// Home tab: runs checkups on resume, checks for missing permissions and shows
// one-time setup dialogs (Xiaomi advice, phone account).
public final class HomeFragment extends BaseFragment {

    /**
     * Created with the fragment rather than with its view, so the same adapter instance is
     * attached again each time onCreateView builds a new view.
     */
    public final HomeListAdapter listAdapter = new HomeListAdapter();
    /**
     * True when a checkup run was wanted while another was InProgress; onResume treats it as a
     * reason to start a run and clears it only at the moment it actually starts one.
     */
    public boolean checkupPending;
    public long lastPauseTime, lastResumeTime;
    /**
     * Assigned only in onCreateView, after every required child view has been found; each reader
     * throws an uninitialized-property exception while it is still null.
     */
    public HomeBinding binding;
    /**
     * Holds the producers for the fragment's view-model store, creation extras and factory; the
     * CheckupViewModel instance is obtained from it in getViewModel.
     */
    public final ViewModelLazy viewModelLazy;

    public final ArrayList pendingPermissions = new ArrayList();
    /**
     * Wall-clock milliseconds of the last permission request. It starts at 0, so on the first
     * resume the elapsed time is far over one second and the request is sent.
     */
    public long permissionRequestTime;

    // posted on resume, removed on pause
    public final ScrollRunnable statusPollTask = new ScrollRunnable(this, (byte) 8);
    public final HomeUpdateTask telecomCallback = new HomeUpdateTask(this, (byte) 0);
    public static final int DEFAULT_CODE = 0;

    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher appSettingsLauncher;
    public final ActivityResultLauncher loginLauncher;

    /**
     * Registers three result launchers while the fragment is being constructed. Each one pairs its
     * own ResultContract with a HomeResultCallback, and the callbacks differ only by their tag
     * byte.
     */
    public HomeFragment() {
        super("Home");
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CheckupViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(this, (byte) 0);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, (byte) 1);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, (byte) 2);
        // No view model is created here; the lazy holder only keeps the class and the three
        // producers until its value is first read.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        ResultContract permissionContract = new ResultContract((byte) 2);
        ActivityResultLauncher launcher1 = (ActivityResultLauncher) registerForResult(new HomeResultCallback(this, (byte) 0), permissionContract);
        this.permissionLauncher = launcher1;

        ResultContract settingsContract = new ResultContract((byte) 1);
        ActivityResultLauncher launcher2 = (ActivityResultLauncher) registerForResult(new HomeResultCallback(this, (byte) 1), settingsContract);
        this.appSettingsLauncher = launcher2;

        ResultContract loginContract = new ResultContract((byte) 3);
        ActivityResultLauncher launcher3 = (ActivityResultLauncher) registerForResult(new HomeResultCallback(this, (byte) 2), loginContract);
        this.loginLauncher = launcher3;
    }

    /**
     * Reverses the two registrations made at the end of onResume. The listener removed is a newly
     * built BoundFunctionReference, so the removal depends on that class's equality matching the
     * instance added in onResume.
     */
    @Override
    public final void onPause() {
        Logger3.info(this.logger, "pause");
        super.onPause();
        // Drops the status poll task posted at the end of onResume if it is still queued on the
        // handler.
        getHandler().removeCallbacks(this.statusPollTask);

        String appName = CrashLoggingApplication.appName;
        AccountHelper accountHelper = CoreHelper.getCoreContext().getAccountHelper();
        BoundFunctionReference listener = new BoundFunctionReference(1, this, HomeFragment.class, "onlineStatusListener", "onlineStatusListener(Z)V", 0, (byte) 10);
        accountHelper.getClass();
        accountHelper.listeners.remove(listener);
    }

    /**
     * Order matters here: the pass/fail scan and the stale value are read before a new run may be
     * started. The code then handles permissions, then the advice dialog, and last registers the
     * online listener and posts the status poll.
     */
    @Override
    public final void onResume() {
        boolean allChecksPassed;
        Logger3 logger = this.logger;
        Logger3.info(logger, "resume");
        super.onResume();

        // allChecksPassed is true only if every status LiveData holds a CheckupItem whose status
        // is Ok. A null value counts as not passed, and an empty list of statuses gives true.
        Iterator iterator = ((Iterable) getViewModel().allStatuses.getValue()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                allChecksPassed = true;
                break;
            }
            LiveData statusLiveData = (LiveData) iterator.next();
            CheckupItem value = (CheckupItem) statusLiveData.getValue();
            StatusLevel checkStatus = value != null ? value.status : null;
            if (checkStatus != StatusLevel.Ok) {
                allChecksPassed = false;
                break;
            }
        }

        CheckupViewModel viewModel = getViewModel();
        boolean needsAuth = viewModel.stale; // the last run's answer, read before a new run clears it
        UtilsKt utilsKt = Durations.INSTANCE;
        // Time since the last check run. For example, a run 400 s ago gives an age above the 300 s
        // limit, so the checks run again even if every status is Ok.
        long ageDuration = KotlinRuntime.durationOf(System.currentTimeMillis() - viewModel.lastCheckTime, DurationUnit.MILLISECONDS);

        // re-run checks if stale (>5min), not all checks passed or a run is pending
        long fiveMin = KotlinRuntime.durationOf(300, DurationUnit.SECONDS);
        if (Durations.compare(ageDuration, fiveMin) > 0 || !allChecksPassed || this.checkupPending) {
            StringBuilder sb = new StringBuilder("do checkups [");
            sb.append(Durations.format(ageDuration));
            sb.append(']');
            Logger3.info(logger, sb.toString());

            // A run that is already InProgress is not restarted. The flag keeps the request, so a
            // later resume that finds no run in progress starts one with the reason "home:resume".
            if (getViewModel().runState.getValue() == CompletionState.InProgress) {
                this.checkupPending = true;
            } else {
                this.checkupPending = false;
                getViewModel().startCheckups("home:resume", CheckupType.Unknown);
            }
        }

        // check permissions, request missing ones
        Logger3.info(logger, "check permissions");
        ArrayList neededPermissions = new ArrayList();
        ArrayList requiredPermissions = new ArrayList();

        // Order of requiredPermissions: notifications (API 33+), then the base list with its
        // version-dependent extras, then camera, audio and call permissions. Missing ones are
        // requested in that same order.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            requiredPermissions.add("android.permission.POST_NOTIFICATIONS");
        }

        ArrayList basePermissions = CollectionBuilders.arrayListOf(
                new String[]{"android.permission.READ_PHONE_STATE",
                        "android.permission.MANAGE_OWN_CALLS",
                        "android.permission.MODIFY_AUDIO_SETTINGS",
                        "android.permission.VIBRATE"});

        // READ_PHONE_NUMBERS is added only on API 30+ and USE_FULL_SCREEN_INTENT only on API 29+.
        // On API 28, for example, the base list keeps just its four entries.
        if (sdkInt >= 30) {
            basePermissions.add("android.permission.READ_PHONE_NUMBERS");
        }
        if (sdkInt >= 29) {
            basePermissions.add("android.permission.USE_FULL_SCREEN_INTENT");
        }

        MutableCollections.addAll(requiredPermissions, (String[]) basePermissions.toArray(new String[0]));
        MutableCollections.addAll(requiredPermissions, new String[]{
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.CALL_PHONE"
        });

        for (Object item : requiredPermissions) {
            String permission = (String) item;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so any
            // other value puts the permission in the needed list.
            if (requireContext().checkSelfPermission(permission) != 0) {
                neededPermissions.add(permission);
            }
        }

        // With everything granted, the login screen opens only when the stored needsAuth
        // preference and the view model's stale value are both true. The preference is cleared
        // before the launch, so the login opens only once each time the preference is set.
        if (neededPermissions.isEmpty()) {
            Logger3.info(logger, "  -> all granted");
            if (getPrefs().firstLaunch.get()) {
                Logger3.info(logger, "clear first launch flag");
                getPrefs().firstLaunch.set(false);
            }

            if (getPrefs().needsAuth.get() && needsAuth) {
                Logger3.info(logger, "its first launch register, need auth");
                getPrefs().needsAuth.set(false);
                Intent loginIntent = new Intent(requireContext(), LoginActivity.class);
                this.loginLauncher.launch(loginIntent);
            }
        } else {
            // Logs the missing permissions joined with commas, for example "  -> need:
            // android.permission.CAMERA,android.permission.RECORD_AUDIO".
            Logger3.info(logger, "  -> need: ".concat(ListUtils.join(neededPermissions, ",", null, null, null, 62)));

            UtilsKt utilsKt2 = Durations.INSTANCE;
            long elapsedDur = KotlinRuntime.durationOf(System.currentTimeMillis() - this.permissionRequestTime, DurationUnit.MILLISECONDS);
            long threshold = KotlinRuntime.durationOf(1, DurationUnit.SECONDS);

            // debounce: don't re-request more than once per second
            if (Durations.compare(elapsedDur, threshold) <= 0) {
                // Example: a resume 400 ms after the last request logs "skip" and sends nothing; a
                // resume 1.5 s after it logs "request" and asks again.
                StringBuilder sb2 = new StringBuilder("  age: ");
                sb2.append(Durations.format(KotlinRuntime.durationOf(System.currentTimeMillis() - this.permissionRequestTime, DurationUnit.MILLISECONDS)));
                sb2.append(" -> skip");
                Logger3.info(logger, sb2.toString());
            } else {
                StringBuilder sb3 = new StringBuilder("  age: ");
                sb3.append(Durations.format(KotlinRuntime.durationOf(System.currentTimeMillis() - this.permissionRequestTime, DurationUnit.MILLISECONDS)));
                sb3.append(" -> request");
                Logger3.info(logger, sb3.toString());
                // The time is stamped before the activity is checked, so even when no activity is
                // available the next attempt still waits one second.
                this.permissionRequestTime = System.currentTimeMillis();
                Activity activity = getActivity();
                if (activity != null) {
                    String[] permArray = (String[]) neededPermissions.toArray(new String[0]);
                    // Request code 1. The results go to the activity's onRequestPermissionsResult,
                    // not to the launchers registered in the constructor.
                    activity.requestPermissions(permArray, 1);
                } else {
                    Logger3.warn(logger, "  x: activity not available");
                }
            }
        }

        // one-time permission advice dialog for Xiaomi devices
        if (allChecksPassed) {
            Logger3 deviceLogger = LoggerRegistry.logger;
            String manufacturer = DeviceInfo.getManufacturer();
            manufacturer.getClass();
            // The advice dialog shows only when all checks passed, the manufacturer string equals
            // that exact lowercase value, and the one-time preference is still true. The
            // preference is cleared before the dialog is shown, so it appears at most once per set
            // preference.
            if (manufacturer.equals("xiaomi") && getPrefs().xiaomiAdvice.get()) {
                Logger3.info(logger, "show xiaomi permission advice");
                getPrefs().xiaomiAdvice.set(false);
                Context ctx = requireContext();
                ctx.getClass();
                // Positive button goes to DialogClickListener tag 2; negative button goes to a
                // DialogDismissListener.
                DialogBuilder builder = new DialogBuilder(ctx, 2131951620);
                ((DialogParams) builder.params).icon = 2131165350;
                builder.setTitle(2131886514);
                builder.setMessage(2131886513);
                builder.setPositiveButton(2131886903, new DialogClickListener(this, (byte) 2));
                builder.setNegativeButton(2131886699, new DialogDismissListener((byte) 5));
                builder.show();
            }
        }

        String appName = CrashLoggingApplication.appName;
        AccountHelper accountHelper = CoreHelper.getCoreContext().getAccountHelper();
        BoundFunctionReference listener = new BoundFunctionReference(1, this, HomeFragment.class, "onlineStatusListener", "onlineStatusListener(Z)V", 0, (byte) 11);
        accountHelper.getClass();
        CopyOnWriteArrayList listeners = accountHelper.listeners;
        // Adds the listener only if an equal one is not already registered. It then calls the
        // listener at once with the helper's current state, so the fragment gets the online status
        // without waiting for a change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.invoke(accountHelper.state);
        }
        // Posted on every resume. onPause removes it, so it does not stay queued while the
        // fragment is paused.
        getHandler().post(this.statusPollTask);
    }

    /**
     * Both observers are bound to the view lifecycle owner. They stop when the view is destroyed
     * and are added again for each new view, so they never outlive the binding they may touch.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        Logger3.info(this.logger, "view created");

        LiveData runState = getViewModel().runState;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        HomeFragmentActionHandler statusObserver = new HomeFragmentActionHandler(this, (byte) 0);
        runState.observe(lifecycleOwner, new ObserverAdapter(statusObserver, (byte) 5));

        LiveData selectedCheckup = getViewModel().selectedCheckup;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        HomeFragmentActionHandler selectedObserver = new HomeFragmentActionHandler(this, (byte) 1);
        selectedCheckup.observe(viewLifecycleOwner, new ObserverAdapter(selectedObserver, (byte) 5));
    }

    /**
     * Called with true, it shows the phone-account dialog, whose positive button is handled by
     * DialogClickListener tag 1. Called with false, it does nothing if there is no telecom helper.
     * If the account is already enabled, it posts HomeUpdateTask tag 4 after 100 ms; otherwise it
     * opens the platform telecom activity for enabling accounts by explicit class name.
     */
    public final void enablePhoneAccount(boolean z) {
        if (!z) {
            String appName = CrashLoggingApplication.appName;
            TelecomAccountManager telecomHelper = CoreHelper.getCoreContext().telecomHelper;
            if (telecomHelper != null) {
                if (telecomHelper.isAccountEnabled()) {
                    getHandler().postDelayed(new HomeUpdateTask(this, (byte) 4), 100L);
                    return;
                }
                Logger3.info(this.logger, "try to enable phone account");
                Intent intent = new Intent();
                intent.setClassName("com.android.server.telecom",
                        "com.android.server.telecom.settings.EnableAccountPreferenceActivity");
                startActivity(intent);
                return;
            }
            return;
        }

        // phone account dialog
        Context ctx = requireContext();
        ctx.getClass();
        DialogBuilder builder = new DialogBuilder(ctx, 2131951620);
        builder.setTitle(2131886482);
        ((DialogParams) builder.params).icon = 2131165398;
        builder.setMessage(2131886483);
        builder.setPositiveButton(2131886903, new DialogClickListener(this, (byte) 1));
        builder.show();
    }

    /**
     * Returns the shared CrashReporter from the core helper, which holds the firstLaunch,
     * needsAuth and xiaomiAdvice flags read and cleared in onResume.
     */
    public final CrashReporter getPrefs() { return CoreHelper.getCrashReporter(); }

    public final CheckupViewModel getViewModel() {
        return (CheckupViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Receives the account's online flag: once right after registration in onResume, and later
     * whenever the helper calls its listeners. During a running checkup it only marks the run as
     * pending. Otherwise it hands HomeUpdateTask tag 5 to runOnUiThread, so that work runs on the
     * main thread whichever thread called the listener. If the fragment has no activity, the
     * update is dropped.
     */
    public final void onlineStatusListener(boolean z) {
        String message = "online: " + z;
        Logger3.info(this.logger, message);

        if (getViewModel().runState.getValue() == CompletionState.InProgress) {
            this.checkupPending = true;
            return;
        }

        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new HomeUpdateTask(this, (byte) 5));
        }
    }

    public final void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        String appName = CrashLoggingApplication.appName;
        // The package URI built from the core context's package name selects which app's details
        // screen the system settings open.
        Uri uri = Uri.fromParts("package", CoreHelper.getCoreContext().context.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * The telecom helper is nulled first and read again after createTelecomHelper(). The dialog
     * shows only if a helper exists at that point and its phone account is not enabled.
     */
    public final void recreateTelecomHelper() {
        String appName = CrashLoggingApplication.appName;
        CoreHelper.getCoreContext().telecomHelper = null;

        boolean ready = CoreHelper.getCoreContext().createTelecomHelper();

        String message = "re-create telecom helper: " + ready;
        Logger3.info(this.logger, message);

        if (ready) {
            TelecomAccountManager telecomHelper = CoreHelper.getCoreContext().telecomHelper;
            if (telecomHelper != null && !telecomHelper.isAccountEnabled()) {
                // Passing true takes the dialog branch of enablePhoneAccount rather than opening
                // the telecom activity directly.
                enablePhoneAccount(true);
            }
        }
    }

    /**
     * Sets the text, then uses GONE (8) for an empty string, so the view takes no space, and
     * VISIBLE (0) otherwise. Both steps need the binding from onCreateView.
     */
    public final void setStatusText(String str) {
        HomeBinding homeBinding = this.binding;
        if (homeBinding == null) {
            KotlinRuntime.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) homeBinding.statusText).setText(str);

        HomeBinding homeBinding2 = this.binding;
        if (homeBinding2 == null) {
            KotlinRuntime.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) homeBinding2.statusText).setVisibility(str.length() > 0 ? 0 : 8);
    }

    /**
     * Maps Ok, Warning and Error to three colour resources and anything else, including null, to a
     * fourth. It then tints all of the TextView's compound drawables with that one colour.
     */
    public final void applyStatusTint(TextView textView, StatusLevel checkStatus) {
        int colorRes;
        if (checkStatus == StatusLevel.Ok) {
            colorRes = 2131034234;
        } else if (checkStatus == StatusLevel.Warning) {
            colorRes = 2131035125;
        } else if (checkStatus == StatusLevel.Error) {
            colorRes = 2131035099;
        } else {
            colorRes = 2131034233;
        }

        ColorStateList tintList = ColorStateList.valueOf(requireContext().getColor(colorRes));
        textView.setCompoundDrawableTintList(tintList);
    }

    /**
     * Looks up the six required children one after another. statusTextId is set to each ID before
     * its lookup, so when a child is missing the failure message names that ID. Only when all six
     * are found does it build the binding, wire the notice click, the adapter and the span lookup,
     * and return the root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        inflater.getClass();
        Logger3.info(this.logger, "createView");

        View view = inflater.inflate(2131427399, container, false);
        int statusTextId = 2131230776;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131230776);

        if (statusText != null) {
            statusTextId = 2131231173;
            View statusBgView = (TextView) ViewBindings.findChildViewById(view, 2131231173);

            if (statusBgView != null) {
                statusTextId = 2131231289;
                TextView hintText = (TextView) ViewBindings.findChildViewById(view, 2131231289);

                if (hintText != null) {
                    // The inflated view itself is the root, so it is cast to LinearLayout and
                    // stored as the binding's root.
                    LinearLayout contentRoot = (LinearLayout) view;
                    statusTextId = 2131231459;
                    LinearLayout statusBg = (LinearLayout) ViewBindings.findChildViewById(view, 2131231459);

                    if (statusBg != null) {
                        statusTextId = 2131231465;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231465);

                        if (recyclerView != null) {
                            statusTextId = 2131231474;
                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, 2131231474);

                            if (footerText != null) {
                                this.binding = new HomeBinding(statusText, (TextView) statusBgView,
                                        hintText, contentRoot, statusBg, recyclerView, footerText);

                                ((TextView) statusBgView).setOnClickListener(
                                        new HomeFragmentClickListener(this, (byte) 1));
                                statusBgView.setVisibility(getViewModel().noticeVisible.get() ? 0 : 8); // hidden once the user tapped it away

                                HomeBinding homeBinding = this.binding;
                                if (homeBinding == null) {
                                    KotlinRuntime.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RecyclerView) homeBinding.recyclerView).setAdapter(this.listAdapter);

                                HomeBinding homeBinding2 = this.binding;
                                if (homeBinding2 == null) {
                                    KotlinRuntime.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                GridLayoutManager gridLayoutManager = null;
                                RecyclerView.LayoutManager layoutManager =
                                        ((RecyclerView) homeBinding2.recyclerView).getLayoutManager();

                                // The span lookup is installed only when the RecyclerView already
                                // has a GridLayoutManager; any other layout manager is left
                                // without one.
                                if (layoutManager instanceof GridLayoutManager) {
                                    gridLayoutManager = (GridLayoutManager) layoutManager;
                                }

                                if (gridLayoutManager != null) {
                                    gridLayoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this, gridLayoutManager));
                                }

                                HomeBinding homeBinding3 = this.binding;
                                if (homeBinding3 == null) {
                                    KotlinRuntime.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                LinearLayout rootView = (LinearLayout) homeBinding3.root;
                                rootView.getClass();
                                return rootView;
                            }
                        }
                    }
                }
            }
        }

        Resources resources = view.getResources();
        int resId = statusTextId;
        // Reached only when a lookup failed; resId still holds the ID of the first missing view.
        Logger2.fail("Missing required view with ID: ".concat(resources.getResourceName(resId)));
        return null;
    }
}
