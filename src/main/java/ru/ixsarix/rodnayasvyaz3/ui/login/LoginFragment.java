/*
 * Runs the login form. z inflates the layout, checks nine required child views and keeps five of
 * them plus the root in LoginBinding. K then clears the error, sets title and subtitle on
 * LoginViewModel, fills the phone and email fields from its LiveData, observes resultLive with
 * stateObserver under the owner from q(), and attaches the button's click listener. B removes
 * every resultLive observer bound to that same owner. binding must be set by z before K, showError
 * or B run, because each null read calls og0.M and throws.
 */
package ru.ixsarix.rodnayasvyaz3.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.Map;

import unnamed.BaseFragment;
import unnamed.ClickListener;
import unnamed.Errors;
import unnamed.Logger;
import unnamed.LoginBinding;
import unnamed.LoginFragmentProvider;
import unnamed.LoginResultHandler;
import unnamed.LoginViewModel;
import unnamed.am0;
import unnamed.e51;
import androidx.viewbinding.ViewBindings;
import unnamed.hl0;
import unnamed.iq0;
import unnamed.nw0;
import unnamed.og0;
import unnamed.pa0;
import unnamed.u81;
import unnamed.yj;

public final class LoginFragment extends BaseFragment {
	/**
	 * Read only through getViewModel(), which casts getValue() to LoginViewModel.
	 */
	public final am0 viewModel;

	public LoginBinding binding;

	/**
	 * Tag 0 separates it from RegisterFragment's handler, which uses tag 1; K attaches it and B
	 * removes it.
	 */
	public final LoginResultHandler stateObserver;

	public LoginFragment() {
		super("Login.Login");
		yj viewModelClass = e51.a(LoginViewModel.class);
		LoginFragmentProvider store = new LoginFragmentProvider(this, (byte) 0);
		LoginFragmentProvider factory = new LoginFragmentProvider(this, (byte) 1);
		LoginFragmentProvider extras = new LoginFragmentProvider(this, (byte) 2);
		viewModel = new am0(viewModelClass, store, extras, factory);
		stateObserver = new LoginResultHandler(this, (byte) 0);
	}

	/**
	 * Sets G, then walks resultLive's observer entries and removes each one whose value's d(owner)
	 * returns true, using the same q() owner that K passed when observing. Without this, the
	 * stateObserver added in K would stay registered after the view is gone.
	 */
	@Override
	public final void B() {
		Logger.write(logger, "destroy view");
		G = true;

		// remove the result observers bound to the view lifecycle
		iq0 resultLive = getViewModel().resultLive;
		pa0 owner = q();
		iq0.a("removeObservers");
		// The loop ends only through the return once the iterator has no more entries.
		Iterator iterator = resultLive.b.iterator();
		while (true) {
			u81 entries = (u81) iterator;
			if (!entries.hasNext()) {
				return;
			}
			Map.Entry entry = (Map.Entry) entries.next();
			if (((hl0) entry.getValue()).d(owner)) {
				resultLive.h((nw0) entry.getKey());
			}
		}
	}

	@Override
	public final void K(View view, Bundle bundle) {
		Logger.write(logger, "view created");
		// phone keeps this empty default when phoneLive holds null.
		String phone = "";
		// Starts each new view with the error text hidden and cleared.
		showError("");

		// The title string is the same one PolicyFragment and RegisterFragment set; only the
		// subtitle differs per screen.
		getViewModel().titleLive.i(o(2131886115));
		getViewModel().subtitleLive.i(o(2131886111));

		LoginBinding binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		} else {
			TextView phoneText = (TextInputEditText) binding.c;
			// For example, a null or empty value gives "79", while "7912345" is shown as is.
			String value = (String) getViewModel().phoneLive.d();
			if (value != null) {
				phone = value;
			}
			// an empty phone gets the default prefix
			phoneText.setText(phone.length() == 0 ? "79" : phone);
			binding = this.binding;
			if (binding == null) {
				og0.M("binding");
				throw null;
			} else {
				((TextInputEditText) binding.a).setText((CharSequence) getViewModel().emailLive.d());
				// Registered with q(), the same owner B removes against, so each view creation is
				// paired with one removal.
				getViewModel().resultLive.e(q(), this.stateObserver);
				binding = this.binding;
				if (binding == null) {
					og0.M("binding");
					throw null;
				} else {
					((Button) binding.e).setOnClickListener(new ClickListener(this, (byte) 8));
				}
			}
		}
	}

	/**
	 * Casts on every call, so callers always get the view model held by the viewModel field.
	 */
	public final LoginViewModel getViewModel() {
		return (LoginViewModel) viewModel.getValue();
	}

	/**
	 * An empty message hides the view with GONE (8) and anything else shows it with VISIBLE (0);
	 * the text is set either way. For example, "" hides and clears it, and "Wrong code" shows that
	 * text.
	 */
	public final void showError(String message) {
		LoginBinding binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		} else {
			((TextView) binding.b).setVisibility(message.length() == 0 ? 8 : 0);
			binding = this.binding;
			if (binding == null) {
				og0.M("binding");
				throw null;
			} else {
				((TextView) binding.b).setText(message);
			}
		}
	}

	/**
	 * Looks up each required child in a fixed order, and builds binding and returns the root only
	 * when all nine exist.
	 */
	@Override
	public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Logger.write(logger, "create view");

		// inflate layout
		View v = layoutInflater.inflate(2131427400, viewGroup, false);
		int id = 2131231017;
		TextInputEditText text = (TextInputEditText) ViewBindings.findChildViewById(v, 2131231017);
		if (text != null) {
			id = 2131231018;
			// This view and the other layouts checked only for presence are not kept in the
			// binding.
			if ((TextInputLayout) ViewBindings.findChildViewById(v, 2131231018) != null) {
				id = 2131231027;
				TextView view = (TextView) ViewBindings.findChildViewById(v, 2131231027);
				if (view != null) {
					id = 2131231033;
					if ((TextView) ViewBindings.findChildViewById(v, 2131231033) != null) {
						id = 2131231035;
						if ((TextView) ViewBindings.findChildViewById(v, 2131231035) != null) {
							id = 2131231330;
							TextInputEditText text2 = (TextInputEditText) ViewBindings.findChildViewById(v, 2131231330);
							if (text2 != null) {
								id = 2131231333;
								if ((TextInputLayout) ViewBindings.findChildViewById(v, 2131231333) != null) {
									id = 2131231357;
									ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(v, 2131231357);
									if (progress != null) {
										id = 2131231422;
										Button button = (Button) ViewBindings.findChildViewById(v, 2131231422);
										if (button != null) {
											this.binding = new LoginBinding((ConstraintLayout) v, text, view, text2, progress, button);

											return v;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The null return is reached only if Errors.fail returns normally.
		Errors.fail("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
		return null;
	}
}
