/*
 * Shared Fragment base. Each lifecycle callback calls super and then a short-named hook (K, B, F,
 * G) that subclasses override, except onCreate and onCreateView, which run super only inside their
 * hooks y and z. Arguments are mirrored into two fields when set, saved under "fragment_args" with
 * the instance state, and merged back by restoreState without overwriting keys present now.
 * Accessors wrap requireActivity, requireContext and requireView, expose one main-looper Handler,
 * and wrap the NavHost's controller. registerForResult adapts either an ActivityResultCallback or
 * a Step into a result launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

/** Base of the app's fragments: logger, main handler, navigation; the short names are the Fragment calls. */
public class BaseFragment extends Fragment {
    /**
     * logger, log and tag all point to the one Logger the constructor builds from the tag string.
     */
    public final Logger logger;
    public final Logger log;
    public final Logger tag;
    public final String logTag;
    /** Set by the overrides below in place of calling super. */
    public boolean G;
    public boolean mCalled;
    public boolean superCalled;
    public boolean called;
    public boolean destroyed;
    public boolean lifecycleCalled;
    public boolean resumed;
    /** The API client (IndexedProvider kind 20). */
    public final LazyValue apiClient = new LazyValue(new IndexedProvider((byte) 20));
    /** The arguments, as set. */
    public Bundle arguments;
    /**
     * f and arguments hold the same Bundle instance that setArguments received, not copies, so
     * changes made through getArguments show in both.
     */
    public Bundle f;
    /**
     * Created with the fragment; work posted here runs on the UI thread, and getHandler and
     * getMainHandler both return this instance.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The tag string becomes both logTag and the Logger's name, so every log line from a subclass
     * carries it.
     */
    public BaseFragment(String tag) {
        this.logger = new Logger(tag, (byte) 15);
        this.log = logger;
        this.tag = logger;
        this.logTag = tag;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
        f = args;
    }

    @Override
    public void onCreate(Bundle state) { y(state); }

    @Override
    public void onSaveInstanceState(Bundle out) {
        // Copies the current arguments into the outgoing state so restoreState can recover dropped
        // keys later; nothing is written when there are no arguments.
        super.onSaveInstanceState(out);
        if (getArguments() != null) out.putBundle("fragment_args", getArguments());
    }

    /** Puts back the arguments saved with the state (e.g. the "ref_key" of the shown contact) that are missing now. */
    public void restoreState(Bundle state) {
        // Example: saved {ref_key=a, x=1} and current {ref_key=b} give missing {x=1}, so the
        // arguments end as {ref_key=b, x=1}. Keys present now always win, and a null state or no
        // saved bundle changes nothing.
        Bundle saved = state != null ? state.getBundle("fragment_args") : null;
        if (saved == null) return;
        Bundle args = getArguments();
        if (args == null) {
            // A copy is set so the arguments do not share the saved state's bundle.
            setArguments(new Bundle(saved));
            return;
        }
        // The work is done on a copy so the saved bundle itself is never modified by the key
        // removal.
        Bundle missing = new Bundle(saved);
        for (String key : args.keySet()) missing.remove(key);
        args.putAll(missing);
    }

    /** onCreate. */
    public void y(Bundle state) { super.onCreate(state); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return z(inflater, container, state); }

    /** onCreateView. */
    public View z(LayoutInflater inflater, ViewGroup container, Bundle state) { return super.onCreateView(inflater, container, state); }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // K runs after super, so a subclass override sees the fully created view.
        K(view, state);
    }

    /** onViewCreated. */
    public void K(View view, Bundle state) { }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        B();
    }

    /** onDestroyView. */
    public void B() { G = true; }

    @Override
    public void onPause() {
        super.onPause();
        F();
    }

    /** onPause. */
    public void F() { G = true; }

    @Override
    public void onResume() {
        super.onResume();
        G();
    }

    /** onResume. */
    public void G() { G = true; }

    /**
     * o, p and getFormattedString read resources through getString, which throws when the fragment
     * is not attached to a context.
     */
    public String o(int resId) { return getString(resId); }

    public String p(int resId, Object... args) { return getString(resId, args); }

    public String getFormattedString(int resId, Object... args) { return getString(resId, args); }

    private LifecycleOwner viewOwnerSource;
    private pa0 viewOwner;

    /** The view's lifecycle owner, the same object for as long as the view lives. */
    public pa0 q() {
        // getViewLifecycleOwner throws when no view exists, so q may only be called between
        // onCreateView and onDestroyView.
        LifecycleOwner owner = getViewLifecycleOwner();
        // Each new view brings a new owner object, so the identity check rebuilds the wrapper and
        // never hands out one tied to a destroyed view.
        if (viewOwner == null || viewOwnerSource != owner) {
            viewOwnerSource = owner;
            // The method reference wraps the current owner's getLifecycle as a pa0.
            viewOwner = owner::getLifecycle;
        }
        return viewOwner;
    }

    /**
     * P, W, requireOwner, getToolbarHost and getDataSource all cast requireActivity, throwing
     * IllegalStateException when detached and ClassCastException under a host that is not a
     * BaseActivity.
     */
    public BaseActivity P() { return (BaseActivity) requireActivity(); }

    public Context Z() { return requireContext(); }

    public Context Q() { return requireContext(); }

    /**
     * Unlike Z and Q, j returns null instead of throwing when the fragment is detached.
     */
    public Context j() { return getContext(); }

    public LayoutInflater k() { return getLayoutInflater(); }

    /** The host activity, whose view model store, extras and factory the call screens share. */
    public BaseActivity getDataSource() { return (BaseActivity) requireActivity(); }

    public View a0() { return requireView(); }

    public BaseActivity W() { return (BaseActivity) requireActivity(); }

    public BaseActivity requireOwner() { return (BaseActivity) requireActivity(); }

    public BaseActivity getToolbarHost() { return (BaseActivity) requireActivity(); }

    public Handler getHandler() { return handler; }

    public Handler getMainHandler() { return handler; }

    /**
     * Each call wraps a new NavController around the NavHost's controller; findNavController
     * throws when the fragment is not inside a navigation host.
     */
    public NavController getNavController() { return new NavController(NavHostFragment.findNavController(this)); }

    public NavController getNavigator() { return getNavController(); }

    public NavController getController() { return getNavController(); }

    /**
     * showMessage uses a long toast, while showToast below uses a short one.
     */
    public void showMessage(int resId) { Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG).show(); }

    public void showToast(int resId) { Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show(); }

    public void launchIntent(Intent intent) { startActivity(intent); }

    /** registerForActivityResult(contract, callback); the launcher is returned. */
    public Object registerForResult(Object callback, Object contract) {
        // registerForActivityResult must be called no later than onCreate; the contract cast
        // throws if the object is not an ActivityResultContract.
        return registerForActivityResult((ActivityResultContract) contract, callbackOf(callback));
    }

    public Object registerLauncher(Object callback, Object contract) { return registerForResult(callback, contract); }

    static ActivityResultCallback callbackOf(Object callback) {
        // An ActivityResultCallback passes through unchanged. Anything else is cast to Step only
        // when a result arrives, so a wrong type fails at delivery, not at registration.
        if (callback instanceof ActivityResultCallback) return (ActivityResultCallback) callback;
        return result -> ((Step) callback).onResult(result);
    }
}
