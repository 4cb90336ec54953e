/*
 * A common base for activities. It creates a logger and a main-thread Handler, sets a Toolbar as
 * the support action bar, and reaches the NavController of the NavHostFragment whose container id
 * was set. Up navigation tries that controller first, then the default handling. Many methods are
 * aliases returning the same store, factory, extras, handler or controller.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.NavHostFragment;

/** Base of the app's activities: logger, main handler, toolbar and the nav host. */
public class BaseActivity extends ToolbarHost {
    public final Logger logger;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int navHostId;

    public BaseActivity(String tag) {
        this.logger = new Logger(tag, (byte) 15);
    }

    // What the activity's view models are made from, under the names its producer lambdas call.
    public ViewModelStore getStore() { return getViewModelStore(); }

    /**
     * Every alias returns the activity's own store, factory or extras, so a view model reached
     * through any of them is the same instance.
     */
    public ViewModelStore b() { return getViewModelStore(); }

    public ViewModelStore readSecondary() { return getViewModelStore(); }

    public ViewModelStore provideStore() { return getViewModelStore(); }

    public ViewModelProvider.Factory h() { return getDefaultViewModelProviderFactory(); }

    public ViewModelProvider.Factory readPrimary() { return getDefaultViewModelProviderFactory(); }

    public ViewModelProvider.Factory provideFactory() { return getDefaultViewModelProviderFactory(); }

    public CreationExtras a() { return getDefaultViewModelCreationExtras(); }

    public CreationExtras readDefault() { return getDefaultViewModelCreationExtras(); }

    public CreationExtras provideExtras() { return getDefaultViewModelCreationExtras(); }

    public ViewModelStore getInitialState() { return getViewModelStore(); }

    public CreationExtras getCurrentState() { return getDefaultViewModelCreationExtras(); }

    public ViewModelProvider.Factory getDefaultState() { return getDefaultViewModelProviderFactory(); }

    /** Rebuilds the activity, e.g. after a setting that its screens read changed. */
    public void update() { recreate(); }

    public Handler getHandler() { return handler; }

    public Handler getMainHandler() { return handler; }

    public void w(Toolbar toolbar) { setSupportActionBar(toolbar); }

    @Override
    public ja1 n() {
        ActionBar bar = getSupportActionBar();
        // Wraps the action bar in a new ja1 on every call; returns null when the activity has no
        // support action bar.
        return bar != null ? new ja1(bar) : null;
    }

    public OnBackPressedDispatcher i() { return getOnBackPressedDispatcher(); }

    /** The id of the FragmentContainerView that holds the NavHostFragment. */
    public void setNavHostId(int id) { navHostId = id; }

    /**
     * All four setters write the same field. Its default of 0 means there is no nav host, and v
     * then skips it.
     */
    public void setContainerId(int id) { navHostId = id; }

    public void setupNavigation(int id) { navHostId = id; }

    public void setupNavHost(int id) { navHostId = id; }

    public NavController findNavController() {
        // Requires navHostId to be set and the NavHostFragment already added. Otherwise the lookup
        // returns null or a different fragment, and the cast or the call fails.
        Fragment host = getSupportFragmentManager().findFragmentById(navHostId);
        // Builds a new wrapper on each call, around the host's same controller.
        return new NavController(((NavHostFragment) host).getNavController());
    }

    public NavController getNavController() { return findNavController(); }

    public NavController getController() { return findNavController(); }

    public NavController navigation() { return findNavController(); }

    /** Up: handled by the nav host when it has somewhere to go back to. */
    public boolean v() {
        // Falls back to super's handling when there is no nav host id, or when the controller
        // cannot go up from its start destination. It calls super, not the override, so there is
        // no loop.
        return (navHostId != 0 && findNavController().navigateUp()) || super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() { return v(); }

    /** addMenuProvider(provider, owner). */
    public void e(Object provider, androidx.lifecycle.LifecycleOwner owner) { addMenuProvider((androidx.core.view.MenuProvider) provider, owner); }

    public Object registerForResult(Object callback, Object contract) {
        // Must run before the activity is started, as registerForActivityResult requires. The
        // launcher is returned untyped.
        ActivityResultLauncher launcher = registerForActivityResult((ActivityResultContract) contract, BaseFragment.callbackOf(callback));
        return launcher;
    }
}
