/*
 * Shows the policy screen, with all setup done in z. It inflates the layout without attaching it
 * to the container, binds it through BindingFactory.INSTANCE, and sets the shared title and a
 * policy subtitle on LoginViewModel. It gives four buttons their own PolicyClickListener,
 * distinguished by byte tags 0 to 3, then returns the binding's root. No LiveData observers are
 * registered here.
 */
package ru.ixsarix.rodnayasvyaz3.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseFragment;
import unnamed.BindingFactory;
import unnamed.Logger;
import unnamed.LoginViewModel;
import unnamed.PolicyBinding;
import unnamed.PolicyClickListener;
import unnamed.PolicyFragmentProvider;
import unnamed.am0;
import unnamed.e51;
import unnamed.og0;
import unnamed.yj;

public final class PolicyFragment extends BaseFragment {
	/**
	 * Built from three PolicyFragmentProvider instances tagged 0, 1 and 2; read through getValue()
	 * with a LoginViewModel cast.
	 */
	public final am0 viewModel;

	public PolicyBinding binding;

	public PolicyFragment() {
		super("Login.Policy");
		yj viewModelClass = e51.a(LoginViewModel.class);
		PolicyFragmentProvider store = new PolicyFragmentProvider(this, (byte) 0);
		PolicyFragmentProvider factory = new PolicyFragmentProvider(this, (byte) 1);
		PolicyFragmentProvider extras = new PolicyFragmentProvider(this, (byte) 2);
		viewModel = new am0(viewModelClass, store, extras, factory);
	}

	@Override
	public final View z(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		Logger.write(logger, "create view");

		int layoutId = PolicyBinding.LAYOUT_ID;
		// Passing false leaves viewGroup only as the source of layout params; the fragment
		// machinery attaches the returned root.
		PolicyBinding binding = BindingFactory.INSTANCE.bind(inflater.inflate(2131427405, viewGroup, false));
		this.binding = binding;

		am0 viewModel = this.viewModel;
		((LoginViewModel) viewModel.getValue()).titleLive.i(o(2131886115));
		((LoginViewModel) viewModel.getValue()).subtitleLive.i(o(2131886749));

		PolicyBinding binding2 = this.binding;
		if (binding2 == null) {
			og0.M("binding");
			throw null;
		} else {
			// The tags map back 0, policy 1, terms 2 and privacy 3; changing a tag changes which
			// action that button gets.
			binding2.backButton.setOnClickListener(new PolicyClickListener(this, (byte) 0));

			binding2 = this.binding;
			if (binding2 == null) {
				og0.M("binding");
				throw null;
			} else {
				binding2.policyButton.setOnClickListener(new PolicyClickListener(this, (byte) 1));

				binding2 = this.binding;
				if (binding2 == null) {
					og0.M("binding");
					throw null;
				} else {
					binding2.termsButton.setOnClickListener(new PolicyClickListener(this, (byte) 2));

					// Each re-read sees the binding assigned above, so none of these null branches
					// is taken in the normal flow.
					binding2 = this.binding;
					if (binding2 == null) {
						og0.M("binding");
						throw null;
					} else {
						binding2.privacyButton.setOnClickListener(new PolicyClickListener(this, (byte) 3));

						binding2 = this.binding;
						if (binding2 == null) {
							og0.M("binding");
							throw null;
						} else {
							// The root returned here is the same view that was inflated above.
							View root = binding2.root;

							return root;
						}
					}
				}
			}
		}
	}
}
