/*
 * Shows a fixed list of two services on a pull-to-refresh screen. z inflates the layout and wraps
 * the root SwipeRefreshLayout and the inner RecyclerView in a Logger3 binding. It then fills the
 * list through a MultiTypeAdapter fed by services, with a UiActionHandler bound to this fragment.
 * The other overrides only log a message and set G.
 */
package ru.ixsarix.rodnayasvyaz3.ui.services;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ServiceItem;
import unnamed.ServiceType;
import unnamed.UiActionHandler;
import unnamed.cl;
import androidx.viewbinding.ViewBindings;
import unnamed.og0;
import unnamed.MultiTypeAdapter;

public final class ServicesFragment extends BaseFragment {

	public Logger3 binding;
	/**
	 * Each ServiceItem pairs a ServiceType with three resource ids. The adapter receives this list
	 * unchanged, so adding a service means adding an entry here.
	 */
	public final List services = cl.J(new ServiceItem[]{
        new ServiceItem(ServiceType.TopUpCard, 2131165450, 2131886804, 2131886805),
        new ServiceItem(ServiceType.Remittance, 2131165430, 2131886794, 2131886795)
    });

	public ServicesFragment() {
		super("Services");
	}

	@Override
	public final void B() {
		Logger3.log(logger, "destroy view");
		G = true;
	}

	@Override
	public final void F() {
		Logger3.log(logger, "pause");
		G = true;
	}

	@Override
	public final void G() {
		Logger3.log(logger, "resume");
		G = true;
	}

	@Override
	public final void K(View view, Bundle s) {
		view.getClass();
		Logger3.log(logger, "view created");
	}

	@Override
	public final View z(LayoutInflater inflater, ViewGroup container, Bundle state) {
		inflater.getClass();

        View view = k().inflate(2131427407, null, false);
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131231414);
        if (list != null) {

		// The binding is assigned before the null check below reads it back, so that check can
		// only fail if this assignment is removed.
		this.binding = new Logger3((SwipeRefreshLayout) view, list, (byte) 23);
		Z();

		list.setLayoutManager(new LinearLayoutManager(Z()));

        Logger3 binding = this.binding;
        if (binding == null) {
            og0.M("binding");
            throw null;
        }

        // binding.content is the same RecyclerView found above, now read through the binding and
        // cast back.
        RecyclerView content = (RecyclerView) binding.content;
        Context context = Z();
        UiActionHandler handler = new UiActionHandler(this, (byte) 12);
        content.setAdapter(new MultiTypeAdapter(context, services, handler));

		SwipeRefreshLayout root = (SwipeRefreshLayout) binding.root;
		// A pull only clears the spinner at once. Nothing is reloaded, since services never
		// changes.
		root.setOnRefreshListener(() -> root.setRefreshing(false));
		root.getClass();
		return root;

        }

        // Reached only when the RecyclerView id is absent from the inflated layout. The message
        // names that id's resource, and null is returned after Logger2.fail.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231414)));
        return null;
    }
}
