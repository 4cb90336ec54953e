/*
 * Builds the first settings page: onCreateView inflates fragment_settings_one, checks that every
 * required child view exists, and keeps seven of them in a SettingsOneBinding stored in binding.
 * Once binding is set, it clears the view model's title, hides the call-system menu, fills the
 * build line from the core context's user agent, and attaches five SettingsOneClickListener
 * instances that differ only in a byte argument. It also observes the view model's stateLiveData
 * through a UiActionHandler for as long as the view lives. The CallSettingsViewModel comes from
 * viewModel, a ViewModelLazy fed by three producers, and it is first read during view creation,
 * not in the constructor.
 */
package ru.ixsarix.rodnayasvyaz3.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.ixsarix.rodnayasvyaz3.R;
import unnamed.BaseFragment;
import unnamed.CallNameFormatter;
import unnamed.CallSettingsViewModel;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.ErrorHelper;
import unnamed.SettingsOneBinding;
import unnamed.Intrinsics;
import unnamed.KClass;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import unnamed.Logger2;
import unnamed.ObserverWrapper;
import unnamed.Reflection;
import unnamed.SettingsOneClickListener;
import unnamed.SettingsOneViewModelProducer;
import unnamed.UiActionHandler;
import unnamed.ViewBindings;
import unnamed.ViewModelLazy;

public final class SettingsFragmentOne extends BaseFragment {
    /**
     * Null until onCreateView has found every required view. Every later read in this class checks
     * it and throws an uninitialized-property exception instead of a NullPointerException, so any
     * code that runs before the view exists fails with the name "binding".
     */
    public SettingsOneBinding binding;
    /**
     * Only the class and the three producers are stored here. The CallSettingsViewModel itself is
     * obtained through getValue(), which this class first calls in onCreateView, after the
     * fragment is attached.
     */
    public final ViewModelLazy viewModel;

    public SettingsFragmentOne() {
        super("Settings.One");
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CallSettingsViewModel.class);
        // The three producers share one class and differ only by the byte tag 0, 1 or 2. The tag
        // is the only thing that tells them apart, so changing a tag changes which role that
        // producer fills.
        SettingsOneViewModelProducer storeProducer = new SettingsOneViewModelProducer(this, (byte) 0);
        SettingsOneViewModelProducer extrasProducer = new SettingsOneViewModelProducer(this, (byte) 1);
        SettingsOneViewModelProducer factoryProducer = new SettingsOneViewModelProducer(this, (byte) 2);
        // The producers are created in the order store, extras, factory, but they are passed in
        // the order store, factory, extras. Keep this argument order if the constructor call is
        // edited.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onResume() {
        // Logs before super.onResume(), so the log line comes before any base-class resume work.
        Logger2.log(logger, "resume");
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() throws NullPointerException when inflater is null, so a null inflater fails
        // here before anything is logged or inflated.
        inflater.getClass();
        Logger2.log(logger, "create view");
        // attachToRoot is false, so the container only supplies layout parameters, and the
        // returned view is the unattached root of the layout.
        View inflate = inflater.inflate(R.layout.fragment_settings_one, container, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int i = R.id.background;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.background);
        if (linearLayout != null) {
            i = R.id.build;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.build);
            if (textView != null) {
                i = R.id.buttonAppAbout;
                // buttonAppAbout, buttonAppSettingsSub, closeButton, menuOptionAutomatic,
                // preferences, title_options and title_system are only checked for presence and
                // are not kept in the binding. A layout that lacks any of them still fails view
                // creation.
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.buttonAppAbout)) != null) {
                    i = R.id.buttonAppSettings;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.buttonAppSettings);
                    if (constraintLayout != null) {
                        i = R.id.buttonAppSettingsSub;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.buttonAppSettingsSub)) != null) {
                            i = R.id.closeButton;
                            if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = R.id.menuCallSystem;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.menuCallSystem);
                                if (linearLayout2 != null) {
                                    i = R.id.menuOptionAutomatic;
                                    if (((SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.menuOptionAutomatic)) != null) {
                                        i = R.id.menuOptionHeader;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.menuOptionHeader);
                                        if (linearLayout3 != null) {
                                            i = R.id.preferences;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.preferences)) != null) {
                                                // The layout root itself must be a ScrollView, or
                                                // this cast throws ClassCastException. The cast is
                                                // reached only after the preferences view has been
                                                // found.
                                                ScrollView scrollView = (ScrollView) inflate;
                                                i = R.id.title_about;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.title_about);
                                                if (linearLayout4 != null) {
                                                    i = R.id.title_options;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title_options)) != null) {
                                                        i = R.id.title_system;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.title_system)) != null) {
                                                            // Assigned only after every lookup has succeeded, so
                                                            // binding never holds a partly built set of views.
                                                            this.binding = new SettingsOneBinding(scrollView, linearLayout, textView, constraintLayout, linearLayout2, linearLayout3, linearLayout4);
                                                            // This is the first getValue() on the lazy view
                                                            // model, so the view model is resolved here, while
                                                            // the view is being created.
                                                            CallSettingsViewModel callViewModel = (CallSettingsViewModel) this.viewModel.getValue();
                                                            // Sets the title to an empty string, which
                                                            // overwrites any title set earlier through this view
                                                            // model.
                                                            callViewModel.title.setValue("");
                                                            SettingsOneBinding homeBinding = this.binding;
                                                            if (homeBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) homeBinding.callSystemMenu).setVisibility(8);
                                                            SettingsOneBinding homeBinding2 = this.binding;
                                                            if (homeBinding2 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((ConstraintLayout) homeBinding2.appSettingsButton).setOnClickListener(new SettingsOneClickListener(this, (byte) 0));
                                                            SettingsOneBinding homeBinding3 = this.binding;
                                                            if (homeBinding3 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            TextView buildView = (TextView) homeBinding3.build;
                                                            String appName = CrashLoggingApplication.appName;
                                                            // The build line is the user agent of the core
                                                            // context after CallNameFormatter.format, so it
                                                            // shows whatever that formatter makes of the agent
                                                            // string.
                                                            buildView.setText(CallNameFormatter.format(CoreHelper.getCoreContext().userAgent));
                                                            SettingsOneBinding homeBinding4 = this.binding;
                                                            if (homeBinding4 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) homeBinding4.optionHeader).setOnClickListener(new SettingsOneClickListener(this, (byte) 1));
                                                            SettingsOneBinding homeBinding5 = this.binding;
                                                            if (homeBinding5 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) homeBinding5.aboutTitle).setOnClickListener(new SettingsOneClickListener(this, (byte) 2));
                                                            SettingsOneBinding homeBinding6 = this.binding;
                                                            if (homeBinding6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) homeBinding6.background).setOnClickListener(new SettingsOneClickListener(this, (byte) 3));
                                                            ((LinearLayout) homeBinding6.callSystemMenu).setOnClickListener(new SettingsOneClickListener(this, (byte) 4));
                                                            // The observer is tied to getViewLifecycleOwner(),
                                                            // not to the fragment. LiveData therefore delivers
                                                            // values only while the view is at least started,
                                                            // and it drops the observer when the view is
                                                            // destroyed. The observer is registered after
                                                            // binding is set, so the handler cannot run before
                                                            // the views exist.
                                                            LiveData liveData = ((CallSettingsViewModel) this.viewModel.getValue()).stateLiveData;
                                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                            UiActionHandler UiActionHandler = new UiActionHandler(this, (byte) 13);
                                                            liveData.observe(viewLifecycleOwner, new ObserverWrapper(UiActionHandler, (byte) 7));
                                                            SettingsOneBinding homeBinding7 = this.binding;
                                                            if (homeBinding7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // The returned root is the same ScrollView found
                                                            // above. getClass() guards against a null root
                                                            // before it is handed back to the fragment.
                                                            ScrollView root = (ScrollView) homeBinding7.root;
                                                            root.getClass();
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. At that point i still holds the ID that
        // failed: for example, if menuCallSystem is missing, i equals R.id.menuCallSystem and its
        // resource name is put into the message.
        ErrorHelper.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
