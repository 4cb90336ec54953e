/*
 * Runs a checkup screen that shows a status card above a list of checkup items collected from a
 * CheckupViewModel. onCreateView binds the views and wires their listeners, onViewCreated observes
 * two LiveData values of the view model, and each onResume calls refresh. refresh drops items of
 * Unknown status, counts the rest by outcome, notifies the adapter and fills the card with a
 * no-items, all-good, error or warning summary. doAction maps each CheckupAction ordinal to a step
 * such as opening login, requesting permissions, restarting the core or opening a settings screen,
 * and four of those steps post a follow-up runnable one second later. Three activity-result
 * launchers are registered in the constructor, and request times are kept in fields.
 */
package ru.ixsarix.rodnayasvyaz3.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;

import unnamed.AccountInfo2;
import unnamed.AccountProvider;
import unnamed.CheckupActionClickListener;
import unnamed.ActionRunnable;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.CheckupAction;
import unnamed.CheckupAdapter;
import unnamed.CheckupCallback;
import unnamed.CheckupClickListener;
import unnamed.CheckupDataSupplier;
import unnamed.CheckupRunnable;
import unnamed.CheckupViewModel;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.Errors;
import unnamed.ExceptionHelpers;
import unnamed.FragmentHolder;
import unnamed.LazyValue;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ListUtils;
import androidx.lifecycle.LiveData;
import unnamed.Logger;
import unnamed.ObserverAdapter;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.Reflection;
import unnamed.RegisterBinding;
import unnamed.ResultContract;
import unnamed.CheckupStateObserver;
import unnamed.StatusLevel;
import unnamed.Strings;
import unnamed.TelecomAccountManager;
import unnamed.ViewModelLazy;
import unnamed.CheckupItem;
import unnamed.ViewBindings;

public final class CheckupFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * If this is true when a refresh finds every item successful, a CheckupRunnable is posted one
     * second later; refresh sets it back to false at its end whatever the outcome.
     */
    public boolean autoAdvance;
    /**
     * Assigned in onCreateView only after all required views are found; refresh reads its status
     * card and list, so refresh depends on the view having been created.
     */
    public FragmentHolder binding;
    /**
     * Wall-clock milliseconds of the latest notification-permission action (ordinals 4 and 9),
     * recorded even where no request is launched.
     */
    public long notificationRequestTime;
    /**
     * Wall-clock milliseconds of the latest phone-permission batch request from action ordinal 7.
     */
    public long phonePermissionRequestTime;
    public long intentRequestTime;
    /**
     * Supplies the CheckupViewModel from three suppliers built on this fragment; read through
     * getViewModel.
     */
    public final ViewModelLazy viewModel;
    /**
     * Items shown in the list; refresh clears it and refills it with the known-status items before
     * notifying the adapter.
     */
    public final ArrayList items;
    /**
     * Holds the CheckupAdapter; the value attached to the list in onCreateView is the one refresh
     * notifies.
     */
    public final LazyValue adapter;
    public final CheckupRunnable retryRunnable;
    public final ActivityResultLauncher notificationPermissionLauncher;
    public final ActivityResultLauncher permissionsLauncher;
    public final ActivityResultLauncher intentLauncher;

    public CheckupFragment() {
        super("Checkup");
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CheckupViewModel.class), new CheckupDataSupplier(this, (byte) 0), new CheckupDataSupplier(this, (byte) 2), new CheckupDataSupplier(this, (byte) 1));
        this.items = new ArrayList<>();
        this.adapter = new LazyValue(new AccountProvider(this, (byte) 2));
        this.retryRunnable = new CheckupRunnable(this, (byte) 6);
        // Each launcher pairs a CheckupCallback variant with a ResultContract variant; doAction
        // gives the notification launcher a single permission name and the permissions launcher a
        // String array, and the intent launcher receives the login Intent.
        this.notificationPermissionLauncher = (ActivityResultLauncher) registerLauncher(new CheckupCallback(this, (byte) 1), new ResultContract((byte) 2));
        this.permissionsLauncher = (ActivityResultLauncher) registerLauncher(new CheckupCallback(this, (byte) 2), new ResultContract((byte) 1));
        this.intentLauncher = (ActivityResultLauncher) registerLauncher(new CheckupCallback(this, (byte) 3), new ResultContract((byte) 3));
    }

    @Override
    public final void onPause() {
        Logger.debug(this.logger, "pause");
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the foreground rebuilds the checkup, so states changed in a permission
        // dialog or a settings screen are shown once the fragment resumes.
        refresh("resume");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.debug(this.logger, "view created");

        // Both observers are tied to the view lifecycle owner, so they stop when the view is
        // destroyed and are attached again each time a view is created.
        LiveData runState = getViewModel().runState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        runState.observe(viewLifecycleOwner, new ObserverAdapter(new CheckupStateObserver(this, (byte) 0), (byte) 4));

        LiveData selectedCheckup = getViewModel().selectedCheckup;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        selectedCheckup.observe(viewLifecycleOwner2, new ObserverAdapter(new CheckupStateObserver(this, (byte) 1), (byte) 4));
    }

    /**
     * Dispatches on the action's ordinal. Cases that only launch something or do nothing return
     * directly. Cases 2, 3, 5 and 6 set delayedAction and break to the shared postDelayed at the
     * end, and ordinals outside 0 to 12 go to throwNotSupported.
     */
    public final void doAction(CheckupAction action) {
        ActionRunnable delayedAction;
        Logger.debug(this.logger, "doAction: " + action);
        switch (action.ordinal()) {
            case 0:
                return;
            case 1:
                // The login result comes back through the callback registered with intentLauncher.
                Intent intent = new Intent(requireContext(), (Class<?>) LoginActivity.class);
                this.intentLauncher.launch(intent);
                return;
            // Ordinals 2 and 3 both restart the core; ordinal 3 first sets serviceAsked, and each
            // posts its own ActionRunnable variant.
            case 2:
                CoreHelper.getCoreContext().restartCore();
                delayedAction = new ActionRunnable(this, action, (byte) 0);
                break;
            case 3:
                CoreHelper.getCrashReporter().serviceAsked.set(true);
                CoreHelper.getCoreContext().restartCore();
                delayedAction = new ActionRunnable(this, action, (byte) 1);
                break;
            case 4:
                // The time is recorded at every API level, but the request is launched only from
                // API 33, the first level where POST_NOTIFICATIONS is a runtime permission; below
                // that the action does nothing more.
                this.notificationRequestTime = System.currentTimeMillis();
                if (Build.VERSION.SDK_INT >= 33) {
                    this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
                return;
            case 5:
                CoreHelper.getCrashReporter().backgroundAsked.set(true);
                delayedAction = new ActionRunnable(this, action, (byte) 2);
                break;
            case 6:
                // setupAsked is set before the attempt. If createTelecomHelper reports success,
                // recreateTelecomHelper builds the helper again and may show the phone-account
                // dialog before the delayed runnable runs.
                CoreHelper.getCrashReporter().setupAsked.set(true);
                if (CoreHelper.getCoreContext().createTelecomHelper()) {
                    recreateTelecomHelper();
                }
                delayedAction = new ActionRunnable(this, action, (byte) 3);
                break;
            case 7:
                this.phonePermissionRequestTime = System.currentTimeMillis();
                // Four permissions are always requested; READ_PHONE_NUMBERS is added from API 30
                // and USE_FULL_SCREEN_INTENT from API 29, so API 31 sends six names, API 29 five
                // and API 28 four.
                ArrayList permissions = ListUtils.mutableListOf(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.MANAGE_OWN_CALLS", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.VIBRATE"});
                if (Build.VERSION.SDK_INT >= 30) {
                    permissions.add("android.permission.READ_PHONE_NUMBERS");
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    permissions.add("android.permission.USE_FULL_SCREEN_INTENT");
                }
                String[] permissionArray = (String[]) permissions.toArray(new String[0]);
                this.permissionsLauncher.launch(permissionArray);
                return;
            case 8:
                recreateTelecomHelper();
                return;
            case 9:
                this.notificationRequestTime = System.currentTimeMillis();
                if (Build.VERSION.SDK_INT >= 33) {
                    this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
                return;
            case 10:
                // The full-screen-intent settings action is used only from API 34 and does nothing
                // below it; the package URI points that screen at this app.
                if (Build.VERSION.SDK_INT >= 34) {
                    Intent intent2 = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT");
                    String appPackage = CrashLoggingApplication.appPackage;
                    intent2.setData(Uri.fromParts("package", appPackage, null));
                    launchIntent(intent2);
                    return;
                }
                return;
            case 11:
                // Opening settings or permissions needs the hosting activity, and without one the
                // action only logs a warning.
                BaseActivity activity = getToolbarHost();
                if (activity != null) {
                    CoreHelper.getCoreContext().openSettings(activity);
                    return;
                } else {
                    Logger.warn(this.logger, "  x: activity not available");
                    return;
                }
            case 12:
                BaseActivity activity2 = getToolbarHost();
                if (activity2 != null) {
                    CoreHelper.getCoreContext().openPermissions(activity2);
                    return;
                } else {
                    Logger.warn(this.logger, "  x: activity not available");
                    return;
                }
            default:
                ExceptionHelpers.throwNotSupported();
                return;
        }
        // Reached only from the four cases that break; the follow-up runs on the fragment's
        // handler one second after the action.
        getHandler().postDelayed(delayedAction, 1000L);
    }

    /**
     * When permanent is true, shows a dialog whose single positive button is handled by a
     * CheckupClickListener. Otherwise it reads the current telecom helper: if that account is
     * already enabled, a CheckupRunnable is posted after 100 ms; if it is not, the platform
     * telecom screen for enabling accounts is launched; with no helper, nothing happens.
     */
    public final void showPhoneAccountPrompt(boolean permanent) {
        if (permanent) {
            Context context = requireContext();
            DialogBuilder builder = new DialogBuilder(context, 2131951620);
            builder.setTitle(2131886482);
            ((DialogParams) builder.params).iconId = 2131165398;
            builder.setMessage(2131886483);
            builder.setPositiveButton(2131886903, new CheckupClickListener(this, (byte) 1));
            builder.show();
            return;
        }
        TelecomAccountManager telecomHelper = CoreHelper.getCoreContext().telecomHelper;
        if (telecomHelper != null) {
            if (telecomHelper.isAccountEnabled()) {
                getHandler().postDelayed(new CheckupRunnable(this, (byte) 5), 100L);
                return;
            }
            Logger.debug(this.logger, "try to enable phone account");
            Intent intent = new Intent();
            // The target is addressed by package and class name in the platform telecom component.
            intent.setClassName("com.android.server.telecom", "com.android.server.telecom.settings.EnableAccountPreferenceActivity");
            launchIntent(intent);
        }
    }

    public final CheckupViewModel getViewModel() {
        return (CheckupViewModel) this.viewModel.getValue();
    }

    /**
     * The argument only labels the log line. Items are filtered, logged, stored and counted, the
     * adapter is told to redraw, and then the card's icon, title, message, solution, buttons and
     * list visibility are set from the counts.
     */
    public final void refresh(String noteworthy) {
        Logger.debug(this.logger, Strings.concat("=== integrate checkup [", noteworthy, "]"));
        this.items.clear();
        ArrayList statuses = getViewModel().collectStatuses();
        ArrayList knownStatuses = new ArrayList<>();
        int size = statuses.size();
        int index = 0;
        // The first pass keeps the order returned by collectStatuses and skips only items whose
        // status is Unknown.
        while (index < size) {
            Object item = statuses.get(index);
            index++;
            if (((CheckupItem) item).status != StatusLevel.Unknown) {
                knownStatuses.add(item);
            }
        }
        int knownSize = knownStatuses.size();
        int totalCount = 0;
        int successCount = 0;
        int warningCount = 0;
        int errorCount = 0;
        int otherCount = 0;
        int position = 0;
        while (position < knownSize) {
            CheckupItem checkupResult = (CheckupItem) knownStatuses.get(position);
            position++;
            Logger.debug(this.logger, "  " + checkupResult);
            this.items.add(checkupResult);
            totalCount++;
            // ordinal 3 is a warning, 4 an error, 5 a success
            switch (checkupResult.status.ordinal()) {
                // Ordinals other than 3, 4 and 5 are counted in otherCount but still add to
                // totalCount, so a single such item rules out allGood.
                case 3:
                    warningCount++;
                    break;
                case 4:
                    errorCount++;
                    break;
                case 5:
                    successCount++;
                    break;
                default:
                    otherCount++;
                    break;
            }
        }
        ((CheckupAdapter) this.adapter.getValue()).notifyDataChanged();
        Logger.debug(this.logger, "==> total:" + totalCount + " good:" + successCount + " warn:" + warningCount + " error:" + errorCount + " other:" + otherCount);
        // allGood needs at least one known item, all of them successful. For example, 5 items with
        // 5 successes is all good, 5 items with 4 successes and 1 warning is not, and zero items
        // never is.
        boolean allGood = totalCount > 0 && successCount == totalCount;
        String title = "";
        int iconId;
        String message;
        String solution;
        // An error outranks warnings: with errorCount 1 and warningCount 3 the error texts are
        // used. The last else covers warnings and any other non-success ordinals.
        if (totalCount != 0) {
            if (allGood) {
                AccountInfo2 account = CoreHelper.getCoreContext().voipCore.getCurrentAccount();
                // The assignment inside the condition uses the current account's display name as
                // the title and falls back to "?" when there is no account or no name.
                if (account == null || (title = account.getDisplayName()) == null) {
                    title = "?";
                }
                message = getString(2131886543);
                if (this.autoAdvance) {
                    getHandler().postDelayed(new CheckupRunnable(this, (byte) 0), 1000L);
                }
                iconId = 2131165469;
                solution = "";
            } else if (errorCount > 0) {
                title = getString(2131886539);
                message = getString(2131886541);
                solution = getString(2131886540);
                iconId = 2131165464;
            } else {
                title = getString(2131886544);
                message = getString(2131886546);
                solution = getString(2131886545);
                iconId = 2131165473;
            }
        } else {
            // With no known items, the title stays empty and the card shows only the icon that
            // onCreateView sets at first.
            iconId = 2131165467;
            message = "";
            solution = "";
        }
        // Reads the views bound in onCreateView; a Fragment resumes only after its view is
        // created, so calls from onResume find binding set.
        RegisterBinding status = (RegisterBinding) this.binding.statusBinding;
        ImageView statusIcon = (ImageView) status.statusIcon;
        Button primaryButton = (Button) status.primaryButton;
        TextView descriptionView = (TextView) status.descriptionView;
        TextView actionView = (TextView) status.actionView;
        Resources resources = requireContext().getResources();
        Resources.Theme theme = requireContext().getTheme();
        statusIcon.setImageDrawable(resources.getDrawable(iconId, theme));
        ((TextView) status.titleView).setText(title);
        ((ImageView) status.badgeIcon).setVisibility(8);
        actionView.setText(message);
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty message or solution hides its text
        // view.
        actionView.setVisibility(message.length() == 0 ? 8 : 0);
        descriptionView.setText(solution);
        descriptionView.setVisibility(solution.length() > 0 ? 0 : 8);
        View actionContainer = (LinearLayout) status.actionContainer;
        // In the all-good state the action row and the list are hidden. Otherwise one primary
        // button is shown, the secondary button is hidden, the list is shown and the view model's
        // flag is set to true.
        if (allGood) {
            actionContainer.setVisibility(8);
            ((RecyclerView) this.binding.recyclerView).setVisibility(8);
        } else {
            actionContainer.setVisibility(0);
            primaryButton.setText(getString(2131886389));
            primaryButton.setOnClickListener(new CheckupActionClickListener(this, (byte) 1));
            ((Button) status.secondaryButton).setVisibility(8);
            ((RecyclerView) this.binding.recyclerView).setVisibility(0);
            getViewModel().flag.setValue(Boolean.TRUE);
        }
        // Cleared after every refresh, so a set autoAdvance affects only the next refresh.
        this.autoAdvance = false;
    }

    /**
     * Called by action ordinals 6 and 8. When the new helper's account is not enabled, it calls
     * showPhoneAccountPrompt with true, so the user sees the dialog rather than being sent
     * straight to the telecom screen.
     */
    public final void recreateTelecomHelper() {
        // The helper field is cleared before createTelecomHelper and read again afterwards; the
        // prompt shows when that helper's phone account is not enabled.
        CoreHelper.getCoreContext().telecomHelper = null;
        boolean telecomAvailable = CoreHelper.getCoreContext().createTelecomHelper();
        // A false result skips the account check, and no prompt is shown.
        Logger.debug(this.logger, "re-create telecom helper: " + telecomAvailable);
        if (telecomAvailable) {
            TelecomAccountManager telecomHelper = CoreHelper.getCoreContext().telecomHelper;
            if (telecomHelper != null && !telecomHelper.isAccountEnabled()) {
                showPhoneAccountPrompt(true);
            }
        }
    }

    /**
     * Inflates the layout against container without attaching it, then checks the top-level views
     * and the nested status layout in order. missingId tracks the expected root-level ID and
     * missingStatusId the expected status-layout ID, so a failure names the view in the layout
     * where it was looked up.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(this.logger, "createView");
        View view = inflater.inflate(2131427395, container, false);
        int missingId = 2131230926;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131230926);
        if (recyclerView != null) {
            missingId = 2131230927;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, 2131230927);
            if (swipeRefresh != null) {
                missingId = 2131231104;
                View statusLayout = ViewBindings.findChildViewById(view, 2131231104);
                if (statusLayout != null) {
                    int missingStatusId = 2131230792;
                    Button firstButton = (Button) ViewBindings.findChildViewById(statusLayout, 2131230792);
                    if (firstButton != null) {
                        missingStatusId = 2131230793;
                        Button secondButton = (Button) ViewBindings.findChildViewById(statusLayout, 2131230793);
                        if (secondButton != null) {
                            missingStatusId = 2131230798;
                            LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(statusLayout, 2131230798);
                            if (actionContainer != null) {
                                missingStatusId = 2131231036;
                                TextView descriptionView = (TextView) ViewBindings.findChildViewById(statusLayout, 2131231036);
                                if (descriptionView != null) {
                                    missingStatusId = 2131231080;
                                    TextView actionView = (TextView) ViewBindings.findChildViewById(statusLayout, 2131231080);
                                    if (actionView != null) {
                                        missingStatusId = 2131231455;
                                        ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(statusLayout, 2131231455);
                                        if (badgeIcon != null) {
                                            missingStatusId = 2131231457;
                                            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(statusLayout, 2131231457);
                                            if (statusIcon != null) {
                                                missingStatusId = 2131231459;
                                                ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(statusLayout, 2131231459);
                                                if (cardLayout != null) {
                                                    missingStatusId = 2131231460;
                                                    TextView titleView = (TextView) ViewBindings.findChildViewById(statusLayout, 2131231460);
                                                    if (titleView != null) {
                                                        RegisterBinding statusBinding = new RegisterBinding(firstButton, secondButton, actionContainer, descriptionView, actionView, badgeIcon, statusIcon, cardLayout, titleView);
                                                        // The retry view is looked up in the root only after
                                                        // the status binding is built, and if it is absent
                                                        // its own ID is reported.
                                                        TextView retryView = (TextView) ViewBindings.findChildViewById(view, 2131231173);
                                                        if (retryView != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            this.binding = new FragmentHolder(recyclerView, swipeRefresh, statusBinding, retryView, root);
                                                            Resources resources = getResources();
                                                            Resources.Theme theme = requireContext().getTheme();
                                                            // Until the first refresh, the card shows the
                                                            // no-items icon with empty texts and a hidden badge,
                                                            // description and action row; the retry view is
                                                            // wired to CheckupActionClickListener variant 0 and
                                                            // the adapter is attached.
                                                            statusIcon.setImageDrawable(resources.getDrawable(2131165467, theme));
                                                            ((TextView) ((RegisterBinding) this.binding.statusBinding).titleView).setText("");
                                                            ((TextView) ((RegisterBinding) this.binding.statusBinding).actionView).setText("");
                                                            ((ImageView) ((RegisterBinding) this.binding.statusBinding).badgeIcon).setVisibility(8);
                                                            ((TextView) ((RegisterBinding) this.binding.statusBinding).descriptionView).setVisibility(8);
                                                            ((LinearLayout) ((RegisterBinding) this.binding.statusBinding).actionContainer).setVisibility(8);
                                                            ((TextView) this.binding.retryView).setOnClickListener(new CheckupActionClickListener(this, (byte) 0));
                                                            ((RecyclerView) this.binding.recyclerView).setAdapter((CheckupAdapter) this.adapter.getValue());
                                                            RecyclerView list = (RecyclerView) this.binding.recyclerView;
                                                            // The layout manager is set after the adapter. The
                                                            // null check guards getLayoutManager, and
                                                            // scrollToPosition(0) starts the list at its top.
                                                            list.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                            RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.recyclerView).getLayoutManager();
                                                            if (layoutManager != null) {
                                                                layoutManager.scrollToPosition(0);
                                                            }
                                                            ((ConstraintLayout) ((RegisterBinding) this.binding.statusBinding).card).setOnClickListener(new CheckupActionClickListener(this, (byte) 2));
                                                            ((SwipeRefreshLayout) this.binding.swipeRefresh).setOnRefreshListener(new CheckupCallback(this, (byte) 0));
                                                            // Card taps go to CheckupActionClickListener variant
                                                            // 2 and pull-to-refresh to CheckupCallback variant
                                                            // 0; the returned root is the LinearLayout held in
                                                            // binding.
                                                            LinearLayout rootView = (LinearLayout) this.binding.root;
                                                            return rootView;
                                                        }
                                                        missingId = 2131231173;
                                                        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                                                        return null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any child of the status layout is missing; the name is resolved
                    // from the status layout's resources for missingStatusId.
                    Errors.fail("Missing required view with ID: ".concat(statusLayout.getResources().getResourceName(missingStatusId)));
                    return null;
                }
            }
        }
        // Reached when the list, the swipe layout or the status layout is missing from the
        // inflated root.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
