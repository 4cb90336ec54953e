/*
 * Sets up the login host screen: onCreate inflates a layout that must contain a nav host view and
 * a toolbar, wires window insets and the action bar, then checks the shared LoginViewModel. When
 * the authorized value passes the og0.f check against Boolean.TRUE, it navigates to destination
 * 2131231129 unless that is already current. It then feeds the view model's title and subtitle
 * LiveData into the screen through StateObserver adapters, and seeds phoneLive and emailLive from
 * the core config's account info. LoginFragment later reads those two values back.
 */
package ru.ixsarix.rodnayasvyaz3.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import unnamed.AccountInfo2;
import unnamed.BaseActivity;
import unnamed.Binder;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.Errors;
import unnamed.ExceptionHelpers;
import unnamed.LayoutViews;
import unnamed.Logger;
import unnamed.LoginActivityProvider;
import unnamed.LoginViewModel;
import unnamed.ObserverAdapter;
import unnamed.StateObserver;
import unnamed.am0;
import unnamed.e51;
import androidx.viewbinding.ViewBindings;
import unnamed.ei1;
import unnamed.ja1;
import androidx.core.view.ViewCompat;
import unnamed.kr0;
import unnamed.og0;
import unnamed.qq1;
import unnamed.r00;

public final class LoginActivity extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Every read goes through getValue() and a cast to LoginViewModel; the three
	 * LoginActivityProvider instances differ only by their byte tag 0, 1 or 2.
	 */
	public final am0 viewModel;

	/**
	 * Stays null until onCreate finds both required views, so each later read checks it first.
	 */
	public LayoutViews binding;

	public LoginActivity() {
		super("Login");
		LoginActivityProvider store = new LoginActivityProvider(this, (byte) 0);
		LoginActivityProvider factory = new LoginActivityProvider(this, (byte) 1);
		LoginActivityProvider extras = new LoginActivityProvider(this, (byte) 2);
		viewModel = new am0(e51.a(LoginViewModel.class), factory, store, extras);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		r00.a(this, new ei1(0, 0, 2, new Binder((byte) 21)));
		Logger.write(this.logger, "create");

		// super.onCreate runs after the create log and before the core check and inflation.
		super.onCreate(bundle);
		String appName = CrashLoggingApplication.appName;
		CoreHelper.ensureCoreExists("LoginActivity", false);

		// inflate layout
		View v = this.getLayoutInflater().inflate(2131427360, null, false);
		// id is updated before each lookup, so the failure message at the end names the first
		// required view that was not found.
		int id = 2131231131;
		View view = ViewBindings.findChildViewById(v, 2131231131);
		// Both the nav host view and the toolbar must exist; if either lookup returns null,
		// control skips to Errors.fail.
		if (view != null) {
			id = 2131231517;
			Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(v, 2131231517);
			if (toolbar != null) {
				ConstraintLayout layout = (ConstraintLayout) v;
				this.binding = new LayoutViews(layout, toolbar);

				// binding is assigned just before this, so the null checks below are not taken in
				// the normal flow.
				this.setContentView(layout);

				// setup insets
				LayoutViews binding = this.binding;
				if (binding == null) {
					og0.M("binding");
					throw null;
				}
				ConstraintLayout root = binding.layout;
				ExceptionHelpers listener = new ExceptionHelpers((byte) 24);
				WeakHashMap tags2 = qq1.a;
				ViewCompat.setOnApplyWindowInsetsListener(root, listener);

				// Uses the same view id checked first above, and is called before
				// findNavController is used below.
				setNavHostId(2131231131);

				// setup action bar
				LayoutViews binding3 = this.binding;
				if (binding3 == null) {
					og0.M("binding");
					throw null;
				}
				Toolbar toolbar2 = binding3.toolbar;
				this.w(toolbar2);
				ja1 ab = this.n();
				if (ab != null) {
					ab.I(true);
					ab.J();
					ab.T();
				}

				// The navigation step below runs only when og0.f returns true for the authorized
				// value and Boolean.TRUE.
				boolean authorized = og0.f(((LoginViewModel) this.viewModel.getValue()).authorized.d(), Boolean.TRUE);
				if (authorized) {
					// current may be null, in which case destinationId stays null and navigation
					// happens. For example, a current destination of 2131231129 skips the call,
					// while any other id or none triggers it.
					kr0 current = findNavController().b.f();
					Integer destinationId = null;
					if (current != null) {
						destinationId = current.b.a;
					}
					Logger.write(this.logger, "current destination: " + destinationId);
					if (destinationId == null || destinationId != 2131231129) {
						Logger.write(this.logger, "  -> navigate to login fragment");
						findNavController().c(2131231129, null, null);
					}
				}

				((LoginViewModel) this.viewModel.getValue()).titleLive.e(this, new ObserverAdapter(new StateObserver(this, (byte) 0), (byte) 6));
				((LoginViewModel) this.viewModel.getValue()).subtitleLive.e(this, new ObserverAdapter(new StateObserver(this, (byte) 1), (byte) 6));

				// These values are written into the view model, not into views; the fragments read
				// them when their views are created.
				AccountInfo2 account = CoreHelper.getCoreConfig().getAccountInfo();
				((LoginViewModel) this.viewModel.getValue()).phoneLive.i(account.userName);
				((LoginViewModel) this.viewModel.getValue()).emailLive.i(account.email);

				return;
			}
		}
		// Reached only when a lookup failed; getResourceName turns the saved id into the missing
		// view's resource name.
		Errors.fail("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
	}

	/**
	 * v finishes this activity and reports true.
	 */
	@Override
	public final boolean v() {
		finish();
		return true;
	}
}
