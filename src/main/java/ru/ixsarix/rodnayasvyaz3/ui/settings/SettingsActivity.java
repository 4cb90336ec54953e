/*
 * Hosts the settings screen: a toolbar above a fragment container, with the toolbar title driven
 * by CallSettingsViewModel. onCreate applies a window-insets config before super.onCreate, then
 * inflates and binds the layout. It registers the container id and the toolbar, and subscribes
 * SettingsObserver instances to the view model title and to i(). Presses on the home item go
 * through handleHomeNavigation, which calls the controller's e() and finishes the activity when
 * that returns false.
 */
package ru.ixsarix.rodnayasvyaz3.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.CallSettingsViewModel;
import unnamed.ClickListener;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.ErrorReporter;
import unnamed.IndexedProvider;
import unnamed.LazyValue;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ObserverWrapper;
import unnamed.PrefsHolder;
import unnamed.SettingsObserver;
import unnamed.SettingsValueSupplier;
import unnamed.ViewCompatCache;
import unnamed.WindowInsetsConfig;
import unnamed.am0;
import unnamed.e51;
import androidx.viewbinding.ViewBindings;
import unnamed.iq0;
import unnamed.ja1;
import androidx.core.view.ViewCompat;
import unnamed.m2;
import unnamed.og0;
import unnamed.r00;

public final class SettingsActivity extends BaseActivity {
	public static final int DEFAULT_FLAG = 0;
	public PrefsHolder binding;
	public long timestamp;
	public int retryCount;
	public final LazyValue crashReporter = new LazyValue(new IndexedProvider((byte) 9));
	/**
	 * Built in the constructor from the view model class and three SettingsValueSupplier
	 * instances. onCreate reads its value cast to CallSettingsViewModel.
	 */
	public final am0 viewModel;

	public SettingsActivity() {
		super("Settings");

		SettingsValueSupplier supplier = new SettingsValueSupplier(this, (byte) 0);
		viewModel = new am0(e51.a(CallSettingsViewModel.class), new SettingsValueSupplier(this, (byte) 1), supplier, new SettingsValueSupplier(this, (byte) 2));
	}

	/**
	 * name only labels the log line. For example, "home selected" with a false result logs "home
	 * selected: false" and then "  -> finish". The result is returned as the handled flag for the
	 * menu item.
	 */
	public final boolean handleHomeNavigation(String name) {
		boolean flag;
		String msg;

		flag = getController().e();
		msg = new StringBuilder(name).append(": ").append(flag).toString();

		Logger3 logger = this.logger;
		Logger3.log(logger, msg);

		// nothing to navigate back to inside the activity: close it
		if (!flag) {
			Logger3.log(logger, "  -> finish");
			finish();
		}

		return flag;
	}

	@Override
    public final void onCreate(Bundle s) {
        // Runs before super.onCreate, so the insets configuration is in place before the base
        // activity initializes.
        r00.a(this, new WindowInsetsConfig(0, 0, 2, new m2((byte) 21)));
        Logger3.log(logger, "create");
        super.onCreate(s);
        String appName = CrashLoggingApplication.appName;
        CoreHelper.trace("SettingsActivity", false);

        View view = getLayoutInflater().inflate(2131427362, null, false);
        // id is advanced before each lookup, so the failure message names the first missing view.
        int id = 2131231238;
        FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131231238);

        if (container != null) {
            id = 2131231517;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131231517);

            if (toolbar != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                this.binding = new PrefsHolder(layout, container, toolbar, (byte) 1);

                setContentView(layout);

                PrefsHolder binding = this.binding;
                if (binding == null) {
                    og0.M("binding");
                    throw null;
                }

                ConstraintLayout root = (ConstraintLayout) binding.root;
                ErrorReporter insetsListener = new ErrorReporter((byte) 19);
                WeakHashMap cache = ViewCompatCache.cache;
                // The root's window insets go to an ErrorReporter listener, installed through
                // ViewCompat.
                ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

                // The FragmentContainerView's id is passed to setContainerId, tying the base
                // activity's fragment handling to this container.
                setContainerId(((FragmentContainerView) binding.container).getId());

                w((Toolbar) binding.toolbar);

                ja1 actionBar = n();
                if (actionBar != null) {
                    actionBar.I(true);
                    actionBar.J();
                    actionBar.T();
                }

                // The observer is registered with this activity as owner, so title changes from
                // the view model reach the SettingsObserver created with byte 0.
                iq0 title = ((CallSettingsViewModel) viewModel.getValue()).title;
                SettingsObserver observer = new SettingsObserver(this, (byte) 0);
                title.e(this, new ObserverWrapper(observer, (byte) 6));

                og0.b(i(), new SettingsObserver(this, (byte) 1));

                ((Toolbar) binding.toolbar).setOnClickListener(new ClickListener(this, (byte) 11));

                return;
            }
        }

        // Reached when the container or the toolbar is missing. No content view is set, and
        // onCreate returns after Logger2.fail.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		item.getClass();
		// Only the home item is handled here; every other item falls through to the base class.
		if (item.getItemId() == android.R.id.home) {
			return handleHomeNavigation("home selected");
		}
		return super.onOptionsItemSelected(item);
	}
}
