/*
 * Shows the contact list screen. onCreateView inflates the layout, checks that each required child
 * view is present, keeps the ones it uses in a ContactsBinding and attaches a ContactsAdapter over
 * the contacts list. On every resume the header area is reset by resetContent. The contacts
 * CoreHelper already holds are then passed to a ContactsActionListener, or, when it holds none,
 * refreshContacts requests them while the swipe indicator runs under a ten-second RefreshTimeout.
 * The binding field is shared by all these methods but is set only in onCreateView, so each view
 * access first checks it and fails with "binding" as the uninitialized name if it is still null.
 */
package ru.ixsarix.rodnayasvyaz3.ui.contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import androidx.core.view.MenuHost;
import unnamed.BaseFragment;
import unnamed.Reflection;
import unnamed.ContactsActionListener;
import unnamed.ContactsAdapter;
import unnamed.ContactsCallback;
import unnamed.ContactsViewModel;
import unnamed.ContactsViewModelProducer;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.EmptyList;
import unnamed.Failures;
import unnamed.ContactsBinding;
import unnamed.LazyViewModel;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.MenuHandler;
import unnamed.NullChecks;
import unnamed.RefreshCallback;
import unnamed.RefreshTimeout;
import unnamed.ResultContract;
import unnamed.ViewFinder;

public final class ContactsFragment extends BaseFragment {
    public static final int UNSET_INDEX = 0;
    /**
     * Null until onCreateView has found every required view; every reader checks it and reports it
     * as uninitialized instead of dereferencing null.
     */
    public ContactsBinding binding;
    public final LazyViewModel viewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(ContactsViewModel.class),
            new ContactsViewModelProducer(this, (byte) 0), new ContactsViewModelProducer(this, (byte) 2),
            new ContactsViewModelProducer(this, (byte) 1));
    /**
     * Raw list handed to the adapter. It starts as EmptyList.INSTANCE and is replaced in
     * onCreateView, before the adapter is built, with the result of ListUtils.copyOf over
     * CoreHelper's integratedContacts.
     */
    public List contacts;

    /**
     * The base class receives the tag "Contacts". The result registration with a ContactsCallback
     * happens during construction, before the fragment is attached to anything.
     */
    public ContactsFragment() {
        super("Contacts");
        this.contacts = EmptyList.INSTANCE;
        registerForResult(new ContactsCallback(this), new ResultContract((byte) 2));
    }

    /**
     * Returns the header area to its blank state: name and title texts are emptied, the content
     * layout and title visibility follow an emptiness test, and the footer is hidden. Each step
     * reads binding afresh, so calling this before onCreateView fails on the first check.
     */
    public static void resetContent(ContactsFragment contactsFragment) {
        ContactsBinding homeBinding = contactsFragment.binding;
        boolean z = false;
        if (homeBinding == null) {
            NullChecks.throwUninitialized("binding");
            // If throwUninitialized ever returns, throw null raises a NullPointerException, so
            // this branch can never fall through and use a null binding.
            throw null;
        }
        ConstraintLayout contentLayout = (ConstraintLayout) homeBinding.contentLayout;
        // Visibility follows whether the tested text is empty: empty sets z and gives 8
        // (View.GONE), non-empty gives 0 (View.VISIBLE).
        if ("".length() == 0) {
            z = true;
        }
        contentLayout.setVisibility(z ? 8 : 0);
        ContactsBinding homeBinding2 = contactsFragment.binding;
        if (homeBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) homeBinding2.nameText).setText("");
        ContactsBinding homeBinding3 = contactsFragment.binding;
        if (homeBinding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) homeBinding3.titleText).setText("");
        // The title's visibility uses the same emptiness test and the same 8/0 mapping as the
        // content layout above.
        ContactsBinding homeBinding4 = contactsFragment.binding;
        if (homeBinding4 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) homeBinding4.titleText).setVisibility("".length() == 0 ? 8 : 0);
        ContactsBinding homeBinding5 = contactsFragment.binding;
        if (homeBinding5 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((LinearLayout) homeBinding5.footerLayout).setVisibility(8);
    }

    /**
     * Only logs before handing over to the base class.
     */
    @Override
    public final void onPause() {
        Logger.info(this.logger, "pause");
        super.onPause();
    }

    /**
     * Runs on each return to the screen, so the header is reset every time, not only on first
     * display. The call to super comes before resetContent, so the base class's resume work is
     * already done when the views are changed.
     */
    @Override
    public final void onResume() {
        Logger.info(this.logger, "resume");
        super.onResume();
        resetContent(this);
        String str = CrashLoggingApplication.appName;
        // An empty integratedContacts list means nothing is loaded yet, so a refresh is started.
        // Otherwise the held list is passed straight to a ContactsActionListener built with byte
        // argument 2, and no request is made.
        if (CoreHelper.getInstance().integratedContacts.isEmpty()) {
            refreshContacts();
        } else {
            new ContactsActionListener(this, (byte) 2).invoke(CoreHelper.getInstance().integratedContacts);
        }
        requireActivity().getClass();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        Logger.info(this.logger, "view created");
        // The host is cast to MenuHost: a host of another type raises ClassCastException, while a
        // null host skips menu setup.
        MenuHost host = (MenuHost) getHost();
        if (host != null) {
            // Tying the provider to the view lifecycle owner removes its menu items when the view
            // is destroyed, so re-creating the view does not add them a second time.
            host.addMenuProvider(new MenuHandler(this, (byte) 2), getViewLifecycleOwner());
        }
    }

    /**
     * Starts a contact reload that reports progress through the swipe indicator. It needs binding
     * to be set, so it is only usable after onCreateView.
     */
    public final void refreshContacts() {
        Logger.info(this.logger, "refresh contacts ...");
        ContactsBinding homeBinding = this.binding;
        if (homeBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((SwipeRefreshLayout) homeBinding.swipeRefresh).setRefreshing(true);
        // The timeout runs 10000 ms (10 s) after posting on the fragment's handler. The
        // RefreshCallback given to requestContacts receives this same RefreshTimeout instance.
        RefreshTimeout refreshTimeout = new RefreshTimeout(this, (byte) 0);
        getHandler().postDelayed(refreshTimeout, 10000L);
        String str = CrashLoggingApplication.appName;
        CoreHelper.getInstance().requestContacts(new RefreshCallback(this, refreshTimeout, (byte) 0));
    }

    /**
     * Inflates without attaching to the container, then looks up each required child in a fixed
     * order. Before each lookup, i is set to the ID about to be checked, so the first lookup that
     * returns null leaves i naming that view for the error message at the end.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        Logger.info(this.logger, "create view");
        View inflate = layoutInflater.inflate(2131427396, viewGroup, false);
        int i = 2131230946;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, 2131230946);
        if (recyclerView != null) {
            i = 2131230947;
            // The scroll view, the two buttons and the image view only have to exist; none of them
            // is kept in the binding.
            if (((ScrollView) ViewFinder.findChildViewById(inflate, 2131230947)) != null) {
                i = 2131230948;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, 2131230948);
                if (swipeRefreshLayout != null) {
                    i = 2131231037;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131231037);
                    if (textView != null) {
                        i = 2131231173;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131231173);
                        if (textView2 != null) {
                            i = 2131231174;
                            if (((Button) ViewFinder.findChildViewById(inflate, 2131231174)) != null) {
                                i = 2131231175;
                                if (((Button) ViewFinder.findChildViewById(inflate, 2131231175)) != null) {
                                    i = 2131231176;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131231176);
                                    if (linearLayout != null) {
                                        i = 2131231178;
                                        if (((ImageView) ViewFinder.findChildViewById(inflate, 2131231178)) != null) {
                                            i = 2131231179;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131231179);
                                            if (constraintLayout != null) {
                                                // All required views were found. The inflated root
                                                // is cast to ConstraintLayout and stored in the
                                                // binding together with the children this class uses
                                                // later.
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                ContactsBinding homeBinding = new ContactsBinding();
                                                homeBinding.root = constraintLayout2;
                                                homeBinding.contactsList = recyclerView;
                                                homeBinding.swipeRefresh = swipeRefreshLayout;
                                                homeBinding.titleText = textView;
                                                homeBinding.nameText = textView2;
                                                homeBinding.footerLayout = linearLayout;
                                                homeBinding.contentLayout = constraintLayout;
                                                this.binding = homeBinding;
                                                // A pull-down gesture goes to a ContactsCallback,
                                                // the same callback type that was registered for a
                                                // result in the constructor.
                                                swipeRefreshLayout.setOnRefreshListener(new ContactsCallback(this));
                                                // contacts has to be assigned before the adapter is
                                                // built below, because the adapter receives this
                                                // list object.
                                                this.contacts = ListUtils.copyOf(CoreHelper.getInstance().integratedContacts);
                                                ContactsBinding homeBinding2 = this.binding;
                                                if (homeBinding2 == null) {
                                                    NullChecks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                RecyclerView recyclerView2 = (RecyclerView) homeBinding2.contactsList;
                                                recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                Context requireContext = requireContext();
                                                List list = this.contacts;
                                                ContactsActionListener actionListener = new ContactsActionListener(this, (byte) 0);
                                                ContactsActionListener actionListener2 = new ContactsActionListener(this, (byte) 1);
                                                // The adapter receives the context, the list and two
                                                // separate ContactsActionListener instances built
                                                // with byte arguments 0 and 1.
                                                recyclerView2.setAdapter(new ContactsAdapter(requireContext, list, actionListener, actionListener2));
                                                ContactsBinding homeBinding3 = this.binding;
                                                if (homeBinding3 == null) {
                                                    NullChecks.throwUninitialized("binding");
                                                    throw null;
                                                }
                                                ConstraintLayout root = (ConstraintLayout) homeBinding3.root;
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
        // Reached only when one of the lookups above returned null. getResourceName turns the ID
        // held in i into its resource name for the message, and null is returned after
        // Failures.fail.
        Failures.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
