/*
 * Builds the "additional" settings page: three switches and a text field, backed by the
 * preferences object from CoreHelper. z inflates the layout, checks twelve child views and binds
 * five controls into MediaBinding. It sets the shared CallSettingsViewModel title, then seeds each
 * control from stored preferences before attaching its listener. setTestServer saves the
 * test-server flag, copies it into the API client and refreshes the account API.
 */
package ru.ixsarix.rodnayasvyaz3.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import unnamed.TmsApiClient;
import unnamed.CoreHelper;
import unnamed.CrashReporter;
import unnamed.BaseFragment;
import unnamed.CallSettingsViewModel;
import unnamed.FactoryProvider;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MediaBinding;
import unnamed.SettingsSwitchListener;
import unnamed.am0;
import unnamed.e51;
import androidx.viewbinding.ViewBindings;
import unnamed.og0;
import unnamed.ub1;
import unnamed.yj;

public final class SettingsFragmentAdditional extends BaseFragment {
	public MediaBinding binding;
	/**
	 * Same view model class the settings activity uses. It is built from three FactoryProvider
	 * instances numbered 0 to 2, passed in the order store, factory, extras.
	 */
	public final am0 viewModel;

	public SettingsFragmentAdditional() {
		super("Settings.Additional");

		yj kotlinClass = e51.a(CallSettingsViewModel.class);
		FactoryProvider storeProducer = new FactoryProvider(this, (byte) 0);
		FactoryProvider extrasProducer = new FactoryProvider(this, (byte) 1);
		FactoryProvider factoryProducer = new FactoryProvider(this, (byte) 2);
		viewModel = new am0(kotlinClass, storeProducer, factoryProducer, extrasProducer);
	}

	// The preferences and the API client, under the names this page reads them.
	public CrashReporter getSettings() { return CoreHelper.getCrashReporter(); }

	/**
	 * Returns the same object as getSettings: both call CoreHelper.getCrashReporter().
	 */
	public CrashReporter getCallSettings() { return CoreHelper.getCrashReporter(); }

	/**
	 * The account API client is fetched from the core context on every call rather than cached.
	 */
	public TmsApiClient getAppSettings() { return CoreHelper.getCoreContext().getAccountApi(); }

	/**
	 * Steps run in a fixed order: log, save the preference, set useMobileEndpoint on apiClient's
	 * value, then refresh the account API once both hold the new flag. For example, s = true logs
	 * "set test server: true" and stores true in both places.
	 */
	public final void setTestServer(boolean s) {
	    String paramStr2;
	    Logger3 logger;
		TmsApiClient client;

		paramStr2 = "set test server: " + s;
		logger = this.logger;

		Logger3.log(logger, paramStr2);

		getCallSettings().testServer.set(s);

	    client = (TmsApiClient) apiClient.getValue();
		client.useMobileEndpoint = s;
		getAppSettings().refresh();
	}

	@Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    View view;
	    // View.VISIBLE is used for the custom value row when its switch is on.
	    int visibility = View.VISIBLE;

		inflater.getClass();
		Logger3.log(logger, "create view");

		// The view is inflated against container but not attached to it.
		view = inflater.inflate(2131427408, container, false);
		// id is advanced before each lookup, so a failure names the first missing view. Seven of
		// the twelve lookups only check that a view exists; those views are not kept.
		int id = 2131230847;

		EditText customValueInput = (EditText) ViewBindings.findChildViewById(view, 2131230847);

		if (customValueInput != null) {
		    id = 2131230848;
		    LinearLayout customValueLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131230848);

		    if (customValueLayout != null) {
		        id = 2131230849;

		        if (((TextView) ViewBindings.findChildViewById(view, 2131230849)) != null) {
		            id = 2131230850;

		            if (((TextView) ViewBindings.findChildViewById(view, 2131230850)) != null) {
		                id = 2131230851;

		                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131230851)) != null) {
		                    id = 2131230852;
		                    SwitchCompat customValueSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, 2131230852);

		                    if (customValueSwitch != null) {
		                        id = 2131231062;

		                        if (((TextView) ViewBindings.findChildViewById(view, 2131231062)) != null) {
		                            id = 2131231063;

		                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231063)) != null) {
		                                id = 2131231064;
		                                SwitchCompat extraSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, 2131231064);

		                                if (extraSwitch != null) {
		                                    // The inflated root itself is the ScrollView. It is
		                                    // cast here and kept for the binding.
		                                    ScrollView root = (ScrollView) view;
		                                    id = 2131231492;

		                                    if (((TextView) ViewBindings.findChildViewById(view, 2131231492)) != null) {
		                                        id = 2131231493;

		                                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131231493)) != null) {
		                                            id = 2131231494;
		                                            SwitchCompat testServerSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, 2131231494);

		                                            if (testServerSwitch != null) {
		                                                // The binding keeps the root plus the five controls
		                                                // that receive state and listeners below.
		                                                this.binding = new MediaBinding(root, customValueInput, customValueLayout, customValueSwitch, extraSwitch, testServerSwitch);

		                                                ((CallSettingsViewModel) viewModel.getValue()).title.i(o(2131886840));

		                                                // Each switch gets setChecked from preferences
		                                                // before its SettingsSwitchListener is attached.
		                                                // Restoring the stored state therefore does not fire
		                                                // the listener and write the value back.
		                                                MediaBinding binding = this.binding;
		                                                if (binding == null) {
		                                                    og0.M("binding");
		                                                    throw null;
		                                                }

		                                                ((SwitchCompat) binding.testServerSwitch).setChecked(getCallSettings().testServer.get());
		                                                ((SwitchCompat) binding.testServerSwitch).setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 0));

		                                                ((SwitchCompat) binding.extraSwitch).setChecked(getCallSettings().extraEnabled.get());
		                                                ((SwitchCompat) binding.extraSwitch).setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 1));

		                                                ((SwitchCompat) binding.customValueSwitch).setChecked(getCallSettings().customValueEnabled.get());
		                                                ((SwitchCompat) binding.customValueSwitch).setOnCheckedChangeListener(new SettingsSwitchListener(this, (byte) 2));

		                                                // the value row is shown only while its switch is on
		                                                ((LinearLayout) binding.customValueLayout).setVisibility(!getCallSettings().customValueEnabled.get() ? 8 : visibility);

		                                                ((EditText) binding.customValueInput).setText(String.valueOf(getCallSettings().customValue.value()));
		                                                ((EditText) binding.customValueInput).setOnKeyListener(new ub1(this));

		                                                // The text field shows customValue.value() through
		                                                // String.valueOf, and its key events go to ub1,
		                                                // bound to this fragment.
		                                                ScrollView rootView = (ScrollView) binding.root;
		                                                rootView.getClass();
		                                                return rootView;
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

		// Reached when any of the twelve lookups returns null. null is returned after
		// Logger2.fail, and no listeners have been attached.
		Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		return null;
	}
}
