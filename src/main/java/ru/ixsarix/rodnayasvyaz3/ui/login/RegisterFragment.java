/*
 * Collects and submits registration data. z inflates the form, checks nine required child views,
 * keeps eight of them in RegisterBinding and passes a MenuHandler with q() to P().e. K clears the
 * error, resets resultLive to LoginResult(0, 7, null), sets title and subtitle, observes
 * resultLive with stateObserver, prefills the email and wires the submit button.
 * submitRegistration validates the email, copies every field into LoginViewModel's LiveData and
 * calls TmsApiClient.registerAbonent with the login and a five-entry map. A synchronous exception
 * from that call becomes a failure LoginResult on resultLive.
 */
package ru.ixsarix.rodnayasvyaz3.ui.login;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.TmsApiClient;
import unnamed.BaseFragment;
import unnamed.ClickListener;
import unnamed.Errors;
import unnamed.Logger;
import unnamed.LoginResult;
import unnamed.LoginResultHandler;
import unnamed.LoginViewModel;
import unnamed.MenuHandler;
import unnamed.RegisterBinding;
import unnamed.RegisterFragmentProvider;
import unnamed.ErrorListener;
import unnamed.am0;
import unnamed.e51;
import androidx.viewbinding.ViewBindings;
import unnamed.eg1;
import unnamed.iq0;
import unnamed.og0;
import unnamed.yj;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RegisterFragment extends BaseFragment {
	public final am0 viewModel;

	public RegisterBinding binding;

	/**
	 * Tag 1 separates it from LoginFragment's handler, which uses tag 0.
	 */
	public final LoginResultHandler stateObserver;

	public RegisterFragment() {
		super("Login.Register");
		yj viewModelClass = e51.a(LoginViewModel.class);
		RegisterFragmentProvider store = new RegisterFragmentProvider(this, (byte) 0);
		RegisterFragmentProvider factory = new RegisterFragmentProvider(this, (byte) 1);
		RegisterFragmentProvider extras = new RegisterFragmentProvider(this, (byte) 2);
		am0 viewModelLazy = new am0(viewModelClass, store, extras, factory);
		viewModel = viewModelLazy;
		stateObserver = new LoginResultHandler(this, (byte) 1);
	}

	@Override
	public final void K(View view, Bundle bundle) {
		Logger.write(logger, "created");
		showError("");

		// resultLive is overwritten before stateObserver is attached below, so the observer starts
		// from this value and not from a result left by another screen.
		getViewModel().resultLive.i(new LoginResult(0, 7, null));
		getViewModel().titleLive.i(o(2131886115));
		getViewModel().subtitleLive.i(o(2131886114));

		getViewModel().resultLive.e(q(), this.stateObserver);

		RegisterBinding binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		} else {
			((EditText) binding.email).setText((String) getViewModel().emailLive.d() != null ? (String) getViewModel().emailLive.d() : "");

			binding = this.binding;
			if (binding == null) {
				og0.M("binding");
				throw null;
			} else {
				((Button) binding.submitButton).setOnClickListener(new ClickListener(this, (byte) 10));
			}
		}
	}

	/**
	 * Any failed check sets an error on the email field and returns before any LiveData is
	 * written.
	 */
	public final void submitRegistration() {
		showError("");
		// A null phone is treated as "" and so never matches the special phone below.
		String phone = (String) getViewModel().phoneLive.d();
		if (phone == null) {
			phone = "";
		}
		RegisterBinding binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		}
		String email = ((EditText) binding.email).getText().toString();
		// an empty e-mail is accepted only when optional or for one phone
		if (email.length() == 0 && !getViewModel().apiClient.responseHandler.emailOptional) {
			getViewModel();
			// For example, with an empty email, emailOptional false and phone "70000000000", this
			// branch is skipped. The format check below also passes an empty email, so
			// registration goes ahead with email "".
			if (!phone.equals("70000000000")) {
				binding = this.binding;
				if (binding == null) {
					og0.M("binding");
					throw null;
				}
				((EditText) binding.email).setError(o(2131886771));
				return;
			}
		}
		getViewModel();
		// Format check: an empty email passes. A non-empty one passes only if eg1.f0 with "@"
		// returns true and Patterns.EMAIL_ADDRESS matches the whole string; otherwise the
		// invalid-email error is set.
		if (email.length() == 0 ? false : eg1.f0(email, "@", false) ? !Patterns.EMAIL_ADDRESS.matcher(email).matches() : true) {
			binding = this.binding;
			if (binding == null) {
				og0.M("binding");
				throw null;
			}
			((EditText) binding.email).setError(o(2131886548));
			return;
		}
		// Fields are stored only after validation; the email is written first so the log and
		// request below read the checked value.
		getViewModel().emailLive.i(email);
		iq0 nicknameLive = getViewModel().nicknameLive;
		binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		}
		nicknameLive.i(((EditText) binding.nickname).getText().toString());
		iq0 firstnameLive = getViewModel().firstnameLive;
		binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		}
		firstnameLive.i(((EditText) binding.firstname).getText().toString());
		iq0 lastnameLive = getViewModel().lastnameLive;
		binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		}
		lastnameLive.i(((EditText) binding.lastname).getText().toString());
		iq0 patronymicLive = getViewModel().patronymicLive;
		binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		}
		patronymicLive.i(((EditText) binding.patronymic).getText().toString());

		// From here the request is built from the view model's stored values, not from the
		// EditTexts.
		LoginViewModel model = getViewModel();
		Object phoneValue = model.phoneLive.d();
		iq0 emailLive = model.emailLive;
		Object emailValue = emailLive.d();
		model.log("register(" + phoneValue + ", " + emailValue + ") ...");
		try {
			TmsApiClient apiClient = model.apiClient;
			String login = model.getLogin();
			String emailParam = (String) emailLive.d();
			// Each null field value becomes "", so the map never holds null values.
			Pair emailPair = new Pair("email", emailParam == null ? "" : emailParam);
			String nickname = (String) model.nicknameLive.d();
			Pair nicknamePair = new Pair("nickname", nickname == null ? "" : nickname);
			String firstname = (String) model.firstnameLive.d();
			Pair firstnamePair = new Pair("firstname", firstname == null ? "" : firstname);
			String lastname = (String) model.lastnameLive.d();
			Pair lastnamePair = new Pair("lastname", lastname == null ? "" : lastname);
			String patronymic = (String) model.patronymicLive.d();
			String patronymicParam = patronymic != null ? patronymic : "";
			// The map keys are fixed as email, nickname, firstname, lastname and patronymic; the
			// result is handled by ErrorListener, which receives the view model with tag 2.
			apiClient.registerAbonent(login, MapsKt.mapOf(emailPair, nicknamePair, firstnamePair, lastnamePair, new Pair("patronymic", patronymicParam)), new ErrorListener(model, (byte) 2));
			return;
		} catch (Exception e) {
			model.log("  X: " + e.getMessage());
			String message = e.getMessage();
			model.resultLive.i(new LoginResult(-1, 4, message == null ? "error" : message));
			return;
		}
	}

	public final LoginViewModel getViewModel() {
		return (LoginViewModel) viewModel.getValue();
	}

	public final void showError(String message) {
		RegisterBinding binding = this.binding;
		if (binding == null) {
			og0.M("binding");
			throw null;
		} else {
			((TextView) binding.errorText).setVisibility(message.length() == 0 ? 8 : 0);
			binding = this.binding;
			if (binding == null) {
				og0.M("binding");
				throw null;
			} else {
				((TextView) binding.errorText).setText(message);
			}
		}
	}

	/**
	 * Looks up the nine required children in a fixed order, updating id before each lookup so the
	 * failure names the first missing one.
	 */
	@Override
	public final View z(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		Logger.write(logger, "create");

		// inflate layout
		View v = inflater.inflate(2131427406, viewGroup, false);
		int id = 2131231017;
		EditText text = (EditText) ViewBindings.findChildViewById(v, 2131231017);
		if (text != null) {
			id = 2131231027;
			TextView view = (TextView) ViewBindings.findChildViewById(v, 2131231027);
			if (view != null) {
				id = 2131231034;
				// This view is only checked for presence and is not passed to RegisterBinding.
				if ((TextView) ViewBindings.findChildViewById(v, 2131231034) != null) {
					id = 2131231044;
					EditText text2 = (EditText) ViewBindings.findChildViewById(v, 2131231044);
					if (text2 != null) {
						id = 2131231116;
						EditText text3 = (EditText) ViewBindings.findChildViewById(v, 2131231116);
						if (text3 != null) {
							id = 2131231268;
							EditText text4 = (EditText) ViewBindings.findChildViewById(v, 2131231268);
							if (text4 != null) {
								id = 2131231321;
								EditText text5 = (EditText) ViewBindings.findChildViewById(v, 2131231321);
								if (text5 != null) {
									id = 2131231357;
									ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(v, 2131231357);
									if (progress != null) {
										id = 2131231369;
										Button button = (Button) ViewBindings.findChildViewById(v, 2131231369);
										if (button != null) {
											this.binding = new RegisterBinding((ConstraintLayout) v, text, view, text2, text3, text4, text5, progress, button);
											// Runs only after binding is built, and before the
											// root is returned.
											this.P().e(new MenuHandler(this, (byte) 6), this.q());

											RegisterBinding binding2 = this.binding;
											if (binding2 == null) {
												og0.M("binding");
												throw null;
											} else {
												ConstraintLayout root = (ConstraintLayout) binding2.root;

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
		// Reached only when a lookup returned null; the null return follows only if Errors.fail
		// returns normally.
		Errors.fail("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
		return null;
	}
}
