/*
 * Hosts the main navigation. onCreate builds MainBinding from the activity_main views, points the
 * nav host at main_nav_host, and hands toolbar, insets, bottom bar and drawer events to
 * MainActivityListener instances of different kinds. The launching intent and later ones from
 * onNewIntent both go through handleIntent, which navigates by action. Between onResume and
 * onPause the activity listens to the notification store and refreshes the drawer's login item.
 * The three launchers are registered while the activity is constructed, so they exist before
 * onCreate.
 */
package ru.ixsarix.rodnayasvyaz3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import ru.ixsarix.rodnayasvyaz3.ui.notices.FullScreenNoticeActivity;
import unnamed.BaseActivity;
import unnamed.CardStore;
import unnamed.CheckupType;
import unnamed.CheckupViewModel;
import unnamed.CoreHelper;
import unnamed.Logger;
import unnamed.MainActivityListener;
import unnamed.MainActivitySupplier;
import unnamed.MainBinding;
import unnamed.NoticesUpdater;
import unnamed.ResultContract;
import unnamed.ViewInsetsHelper;
import unnamed.ViewModelLazy;
import unnamed.e51;

/** The launcher: drawer, toolbar, bottom navigation and the main nav graph; starts login, account and settings for a result. */
public final class MainActivity extends BaseActivity {
    public MainBinding binding;
    public ActivityResultLauncher accountLauncher;
    public ActivityResultLauncher loginLauncher;
    public ActivityResultLauncher settingsLauncher;
    /**
     * checker is given a class key and three MainActivitySupplier kinds; getChecker reads the view
     * model through it.
     */
    private final ViewModelLazy checker = new ViewModelLazy(e51.a(CheckupViewModel.class), new MainActivitySupplier(this, (byte) 1), new MainActivitySupplier(this, (byte) 0), new MainActivitySupplier(this, (byte) 2));
    /**
     * A single instance, so the contains check in onResume and the remove in onPause refer to the
     * same listener.
     */
    private final NoticesUpdater noticesUpdater = new NoticesUpdater(this, (byte) 0);

    public MainActivity() {
        super("Main");
        accountLauncher = launcher((byte) 4);
        loginLauncher = launcher((byte) 3);
        settingsLauncher = launcher((byte) 5);
    }

    /** A start-for-result launcher whose result goes to MainActivityListener of the kind (3 login, 4 account, other settings). */
    private ActivityResultLauncher launcher(byte kind) {
        MainActivityListener listener = new MainActivityListener(this, kind);
        // All three launchers share the same ResultContract kind and differ only in the listener
        // that receives the result.
        return (ActivityResultLauncher) registerForResult((ActivityResultCallback) listener::onResult, new ResultContract((byte) 3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view setup and before onResume, which reads the core context.
        CoreHelper.ensureCoreExists("MainActivity", false);
        setContentView(R.layout.activity_main);
        DrawerLayout drawer = findViewById(R.id.drawer);
        // Views are cast to the types MainBinding expects; activity_main must hold these ids with
        // these view classes, or onCreate fails.
        binding = new MainBinding(drawer, (ConstraintLayout) findViewById(R.id.main_content), (Toolbar) findViewById(R.id.toolbar),
                (BottomNavigationView) findViewById(R.id.bottom), (NavigationView) findViewById(R.id.navigation));
        // Set before getNavController is used below and in handleIntent.
        setNavHostId(R.id.main_nav_host);
        w((Toolbar) binding.toolbar);
        // the toolbar title is the label of the destination shown (nav_main); a page may set its own after that
        getNavController().controller.addOnDestinationChangedListener((controller, destination, args) -> getSupportActionBar().setTitle(destination.getLabel()));
        // Insets, the bottom bar and the drawer menu each get a MainActivityListener of their own
        // kind: 2, 0 and 1.
        ViewInsetsHelper.setInsetsListener(drawer, new MainActivityListener(this, (byte) 2));
        MainActivityListener bottom = new MainActivityListener(this, (byte) 0);
        ((BottomNavigationView) binding.bottom).setOnItemSelectedListener(bottom::onItemSelected);
        MainActivityListener menu = new MainActivityListener(this, (byte) 1);
        ((NavigationView) binding.navigation).setNavigationItemSelectedListener(menu::onItemSelected);
        // The launching intent is handled here and later ones in onNewIntent, so a notification
        // opens its page whether or not the activity already exists.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /** Notifications open the call log (missed call) or the notices (notice). */
    private void handleIntent(Intent intent) {
        // A null intent or action matches neither branch and is only logged.
        String action = intent != null ? intent.getAction() : null;
        Logger.debug(logger, "intent: " + action);
        if ("RS3.App.MISSED_CALL_ACTION".equals(action)) getNavController().navigate(R.id.nav_call_log, null, null);
        else if ("RS3.App.NOTICE_ACTION".equals(action)) {
            getNavController().navigate(R.id.nav_notices, null, null);
            // a notice notification also shows its notice full screen
            if (intent.hasExtra("NOTICE_UID")) startActivity(new Intent(this, FullScreenNoticeActivity.class).setAction(action).putExtras(intent));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The contains check keeps a second resume from adding the listener twice; onPause removes
        // it, so notices update only while the activity is resumed.
        if (!CoreHelper.getCoreContext().getNotificationStore().listeners.contains(noticesUpdater))
            CoreHelper.getCoreContext().getNotificationStore().listeners.add(noticesUpdater);
        // Read on every resume, so a login or logout made on another screen shows when the user
        // returns.
        updateLoginState(CoreHelper.getCoreContext().getAccountApi().isLoggedIn());
    }

    @Override
    protected void onPause() {
        super.onPause();
        CoreHelper.getCoreContext().getNotificationStore().listeners.remove(noticesUpdater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 reruns the check-up; other codes just reach the base class.
        if (requestCode == 1) getChecker().check("after permissions", CheckupType.Unknown);
    }

    public View getContentView() { return (View) binding.root; }

    public CheckupViewModel getChecker() { return (CheckupViewModel) checker.getValue(); }

    /** The cards shown for the account (services page). */
    public CardStore getAccount() { return CoreHelper.getCoreContext().getCardStore(); }

    /** The drawer's account item reads "Account" when logged in, else "Login". */
    public void updateLoginState(Object loggedIn) {
        ((NavigationView) binding.navigation).getMenu().findItem(R.id.account).setTitle(Boolean.TRUE.equals(loggedIn) ? "Account" : "Login");
    }

    /**
     * These three accessors expose the activity's default view model factory, store and creation
     * extras.
     */
    public ViewModelProvider.Factory primaryValue() { return getDefaultViewModelProviderFactory(); }

    public ViewModelStore secondaryValue() { return getViewModelStore(); }

    public CreationExtras defaultValue() { return getDefaultViewModelCreationExtras(); }
}
