/*
 * Edits one contact of type ContactType.Tms. onCreateView checks the layout, builds a
 * RegisterBinding and then picks the contact: one found in the contact store by the "ref_key"
 * argument replaces the view model's contactState; otherwise the current contactState is used, or
 * a new Tms ContactInfo. A contact with an empty uid is treated as new. Existing contacts get
 * their name and primary phone filled in, and a non-Tms type or a uid ending in six zeros sends
 * the user back with a message. validateInput turns the form into fieldValues, showError drives
 * the error line, and reloadItems rebuilds the card list shown in the phones section from the
 * contact's card keys.
 */
package ru.ixsarix.rodnayasvyaz3.ui.contacts;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.BaseFragment;
import unnamed.CallAdapter;
import unnamed.CallConstants;
import unnamed.Card;
import unnamed.Reflection;
import unnamed.EditContactClickListener;
import unnamed.ContactInfo;
import unnamed.ContactTextWatcher;
import unnamed.ContactType;
import unnamed.ContactsViewModel;
import unnamed.CoreHelper;
import unnamed.CrashLoggingApplication;
import unnamed.EditContactViewModelProducer;
import unnamed.EventStream;
import unnamed.Failures;
import unnamed.ItemListener;
import unnamed.LazyViewModel;
import unnamed.Logger;
import unnamed.NullChecks;
import unnamed.ObserverWrapper;
import unnamed.PhoneText;
import unnamed.RegisterBinding;
import unnamed.StringExt;
import androidx.appcompat.app.ActionBar;
import unnamed.ToolbarHost;
import unnamed.ViewFinder;
import androidx.lifecycle.LifecycleOwner;

public final class EditContactFragment extends BaseFragment {
    public static final int UNSET_INDEX = 0;
    /**
     * Set in onCreateView once every required view has been found. All other methods read it and
     * fail with "binding" as the uninitialized name while it is null.
     */
    public RegisterBinding binding;
    /**
     * True when the contact being edited has an empty uid. onCreateView sets it and uses it to
     * choose the toolbar title, the action-button listener and whether the fields are prefilled.
     */
    public boolean isNewContact;
    /**
     * Shared ContactsViewModel, built from the class reference and three
     * EditContactViewModelProducer instances that differ only in their byte argument.
     */
    public final LazyViewModel viewModel$delegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(ContactsViewModel.class),
            new EditContactViewModelProducer(this, (byte) 0), new EditContactViewModelProducer(this, (byte) 2),
            new EditContactViewModelProducer(this, (byte) 1));
    /**
     * Output of validateInput, with key "name" and, when the phone layout is visible, "phone". It
     * is cleared at the start of each call, so a failed name check leaves it empty and a failed
     * phone check leaves only the name.
     */
    public final LinkedHashMap fieldValues = new LinkedHashMap<>();
    /**
     * Cards shown by the CallAdapter. The adapter receives this same list object, so reloadItems
     * clears and refills it in place and then notifies the adapter instead of replacing the list.
     */
    public final ArrayList items = new ArrayList<>();
    public String selectedKey = "";

    public EditContactFragment() {
        super("EditContact");
    }

    /**
     * Casts whatever the delegate's getValue returns to ContactsViewModel; every access to
     * contactState and events in this class goes through here.
     */
    public final ContactsViewModel getViewModel() {
        return (ContactsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Checks the form and returns false at the first failed check, after putting an error message
     * on the offending input. True means fieldValues now holds every value that was checked.
     */
    public final boolean validateInput() {
        Logger logger = this.logger;
        Logger.info(logger, "prepare fields");
        LinkedHashMap map = this.fieldValues;
        map.clear();
        RegisterBinding registerBinding = this.binding;
        if (registerBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The name is taken exactly as typed, with no trimming, so a value made only of spaces
        // passes the emptiness check below.
        String valueOf = String.valueOf(((TextInputEditText) registerBinding.nameInput).getText());
        if (valueOf.length() == 0) {
            Logger.warn(logger, "  x: empty name");
            RegisterBinding registerBinding2 = this.binding;
            if (registerBinding2 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            ((TextInputEditText) registerBinding2.nameInput).setError(getString(2131886549));
            return false;
        }
        // The name is stored before the phone is checked, which is why a phone failure still
        // leaves the "name" entry in fieldValues.
        map.put("name", valueOf);
        RegisterBinding registerBinding3 = this.binding;
        if (registerBinding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The phone is validated only while the phone layout is visible (visibility 0). When it is
        // hidden, validation succeeds with just the name.
        if (((ConstraintLayout) registerBinding3.phoneLayout).getVisibility() == 0) {
            int code = CallConstants.CODE;
            RegisterBinding registerBinding4 = this.binding;
            if (registerBinding4 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // strip SIP prefix and formatting characters from the entered number
            String valueOf3 = PhoneText.normalize(10,
                    StringExt.replace(StringExt.replace(StringExt.replace(StringExt.replace(StringExt.replace(
                    StringExt.replace(StringExt.replace(StringExt.replace(String.valueOf(
                    ((TextInputEditText) registerBinding4.phoneInput).getText()), "sip:", ""), " ", ""), "-", ""),
                    "+", ""), "(", ""), ")", ""), "<", ""), ">", ""));
            // The emptiness test applies to the value after the eight removals and
            // PhoneText.normalize, not to the raw text in the field.
            if (valueOf3.length() == 0) {
                Logger.warn(logger, "  x: empty phone");
                RegisterBinding registerBinding5 = this.binding;
                if (registerBinding5 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((TextInputEditText) registerBinding5.phoneInput).setError(getString(2131886551));
                return false;
            }
            // The value is rejected only when all three forms fail: 11 characters starting with
            // "79", 6 characters starting with "599", or any 3 characters. For example,
            // "79001234567" passes the first form, "599123" the second and "112" the third, while
            // an 11-character value starting with "89" fails all three.
            if ((valueOf3.length() != 11 || !StringExt.startsWith(valueOf3, "79", false))
                    && (valueOf3.length() != 6 || !StringExt.startsWith(valueOf3, "599", false))
                    && valueOf3.length() != 3) {
                Logger.warn(logger, "  x: invalid phone [" + valueOf3 + "]");
                RegisterBinding registerBinding5 = this.binding;
                if (registerBinding5 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((TextInputEditText) registerBinding5.phoneInput).setError(getString(2131886550, valueOf3));
                // The rejected value was passed as a format argument to the error string just
                // above, so the message can show what was checked.
                return false;
            }
            // 10-digit values are stored with a leading "7". The 11-, 6- and 3-character forms
            // are stored unchanged.
            map.put("phone", valueOf3.length() == 10 ? "7".concat(valueOf3) : valueOf3);
        }
        // Reached only when every visible field passed. The log shows the whole map as it will be
        // used.
        Logger.info(logger, "  -> " + map);
        return true;
    }

    /**
     * Shows the given text in the error line: an empty string hides the line (8, View.GONE), any
     * other text shows it (0). Only non-empty text is also logged as an error, so clearing the
     * line with an empty string writes no log entry.
     */
    public final void showError(String str) {
        RegisterBinding registerBinding = this.binding;
        int i = 0;
        if (registerBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        TextView textView = (TextView) registerBinding.errorText;
        if (str.length() == 0) {
            i = 8;
        }
        textView.setVisibility(i);
        RegisterBinding registerBinding2 = this.binding;
        if (registerBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) registerBinding2.errorText).setText(str);
        if (str.length() > 0) {
            Logger.error(this.logger, "x: ".concat(str));
        }
    }

    /**
     * Rebuilds items from the contact held in contactState, with one Card per key in its cards
     * list, in the same order. With no contact in the view model, the list is left empty.
     */
    public final void reloadItems() {
        ArrayList arrayList = this.items;
        arrayList.clear();
        ContactInfo contactInfo = (ContactInfo) getViewModel().contactState.getValue();
        if (contactInfo != null) {
            ArrayList arrayList2 = contactInfo.cards;
            int size = arrayList2.size();
            int i = 0;
            while (i < size) {
                Object item = arrayList2.get(i);
                i++;
                String str = (String) item;
                String str2 = CrashLoggingApplication.appName;
                // A key found in the card store adds the stored Card. A key not found still adds a
                // new Card built from the key, so no key is dropped from the list.
                Card card = CoreHelper.getInstance().getCardStore().findCard(str);
                if (card != null) {
                    arrayList.add(card);
                    continue;
                }
                arrayList.add(new Card(4082, str, null));
            }
        }
        RegisterBinding registerBinding = this.binding;
        if (registerBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // the "no linked cards" line (2131230910) shows only while the list is empty
        ((View) registerBinding.rootView).findViewById(2131230910).setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter is null when the phones section was hidden in onCreateView, because the
        // adapter is attached only when that section is visible. The notification is then skipped,
        // although items has still been refilled.
        RecyclerView.Adapter adapter = ((RecyclerView) registerBinding.phonesList).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Restores saved state before inflating, then checks each required child in a fixed order,
     * keeping in i the ID being checked so that the failure message at the end names the first
     * missing view. Returning null instead of a view ends the screen in the type and uid checks
     * below.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        Logger logger = this.logger;
        Logger.info(logger, "create view");
        restoreState(bundle);
        // Inflation uses no parent, so layout parameters declared on the root in the layout file
        // are not resolved against a container.
        View inflate = layoutInflater.inflate(2131427398, null, false);
        int i = 2131230895;
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, 2131230895);
        if (imageButton != null) {
            i = 2131230904;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, 2131230904);
            if (recyclerView != null) {
                i = 2131230905;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131230905);
                if (constraintLayout != null) {
                    i = 2131230909;
                    // Several of these views only have to exist and are not kept in the binding;
                    // the 2131230910 view is found again by ID in reloadItems to toggle its
                    // visibility.
                    if (((TextView) ViewFinder.findChildViewById(inflate, 2131230909)) != null) {
                        i = 2131230910;
                        if (((LinearLayout) ViewFinder.findChildViewById(inflate, 2131230910)) != null) {
                            i = 2131231027;
                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131231027);
                            if (textView != null) {
                                i = 2131231219;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(inflate, 2131231219);
                                if (textInputEditText != null) {
                                    i = 2131231220;
                                    ImageButton imageButton2 = (ImageButton) ViewFinder.findChildViewById(inflate, 2131231220);
                                    if (imageButton2 != null) {
                                        i = 2131231222;
                                        if (((TextInputLayout) ViewFinder.findChildViewById(inflate, 2131231222)) != null) {
                                            i = 2131231223;
                                            if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131231223)) != null) {
                                                i = 2131231330;
                                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findChildViewById(inflate, 2131231330);
                                                if (textInputEditText2 != null) {
                                                    i = 2131231331;
                                                    if (((ImageButton) ViewFinder.findChildViewById(inflate, 2131231331)) != null) {
                                                        i = 2131231332;
                                                        if (((TextInputLayout) ViewFinder.findChildViewById(inflate, 2131231332)) != null) {
                                                            i = 2131231333;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131231333);
                                                            if (constraintLayout2 != null) {
                                                                i = 2131231357;
                                                                if (((ProgressBar) ViewFinder.findChildViewById(inflate, 2131231357)) != null) {
                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                    // The binding takes the root and the eight children
                                                                    // that later code reads or wires up.
                                                                    this.binding = new RegisterBinding(constraintLayout3, imageButton, recyclerView, constraintLayout, textView, textInputEditText, imageButton2, textInputEditText2, constraintLayout2);
                                                                    // The name and phone inputs each get their own
                                                                    // EditContactClickListener, told apart by the byte
                                                                    // argument.
                                                                    textInputEditText.setOnClickListener(new EditContactClickListener(this, (byte) 0));
                                                                    RegisterBinding registerBinding = this.binding;
                                                                    if (registerBinding == null) {
                                                                        NullChecks.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    ((TextInputEditText) registerBinding.phoneInput).setOnClickListener(new EditContactClickListener(this, (byte) 1));
                                                                    // getClass() on the cast host makes a null host fail
                                                                    // here with a NullPointerException before the action
                                                                    // bar is read; the action bar itself may still be
                                                                    // null and is checked before each use.
                                                                    ToolbarHost host = (ToolbarHost) getHost();
                                                                    host.getClass();
                                                                    ActionBar supportActionBar = host.getSupportActionBar();
                                                                    BaseBundle bundle2 = this.arguments;
                                                                    // A missing arguments bundle and a missing "ref_key"
                                                                    // both give an empty key, which skips the lookup. A
                                                                    // key not found in the contact store leaves
                                                                    // contactState unchanged.
                                                                    String string = bundle2 != null ? bundle2.getString("ref_key") : null;
                                                                    String str = string != null ? string : "";
                                                                    if (str.length() > 0) {
                                                                        String str2 = CrashLoggingApplication.appName;
                                                                        ContactInfo findContact = CoreHelper.getInstance().getContactStore().findContact(str);
                                                                        if (findContact != null) {
                                                                            Logger.info(logger, "from arguments: ".concat(str));
                                                                            getViewModel().contactState.setValue(findContact);
                                                                        }
                                                                    }
                                                                    // Without a contact in the view model, a new
                                                                    // ContactInfo of type Tms is used. It is not written
                                                                    // back into contactState.
                                                                    ContactInfo value = (ContactInfo) getViewModel().contactState.getValue();
                                                                    ContactType contactType = ContactType.Tms;
                                                                    if (value == null) {
                                                                        value = new ContactInfo(contactType);
                                                                    }
                                                                    // Only Tms contacts can be edited here. Any other
                                                                    // type shows a message, navigates back and returns
                                                                    // no view.
                                                                    if (value.type != contactType) {
                                                                        showMessage(2131886440);
                                                                        getNavigator().navigateBack();
                                                                        return null;
                                                                    }
                                                                    // The empty-uid test decides everything that
                                                                    // follows: title, action listener and whether the
                                                                    // inputs are prefilled.
                                                                    this.isNewContact = value.uid.length() == 0;
                                                                    RegisterBinding registerBinding2 = this.binding;
                                                                    if (registerBinding2 == null) {
                                                                        NullChecks.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    ((ConstraintLayout) registerBinding2.phonesSection).setVisibility(value.getUidValue() > 0 ? 0 : 8);
                                                                    // New contacts get the create title and the listener
                                                                    // built with byte 2. Existing contacts get the edit
                                                                    // title, prefilled inputs and the listener built
                                                                    // with byte 3.
                                                                    if (this.isNewContact) {
                                                                        if (supportActionBar != null) {
                                                                            supportActionBar.setTitle(getString(2131886426));
                                                                        }
                                                                        RegisterBinding registerBinding3 = this.binding;
                                                                        if (registerBinding3 == null) {
                                                                            NullChecks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        ((ImageButton) registerBinding3.actionButton).setOnClickListener(new EditContactClickListener(this, (byte) 2));
                                                                    } else {
                                                                        if (supportActionBar != null) {
                                                                            supportActionBar.setTitle(getString(2131886431));
                                                                        }
                                                                        // The uid is parsed as a long and reduced modulo
                                                                        // 1000000. A uid whose last six digits are zero,
                                                                        // such as 5000000 (5000000 % 1000000 = 0), is
                                                                        // refused with a message and the screen closes. A
                                                                        // uid that is not numeric makes parseLong throw
                                                                        // NumberFormatException.
                                                                        if ((int) (Long.parseLong(value.uid) % 1000000L) == 0) {
                                                                            showMessage(2131886444);
                                                                            getNavigator().navigateBack();
                                                                            return null;
                                                                        }
                                                                        // The inputs are filled before the text watcher is
                                                                        // added below, so filling them here does not reach
                                                                        // ContactTextWatcher.
                                                                        RegisterBinding registerBinding4 = this.binding;
                                                                        if (registerBinding4 == null) {
                                                                            NullChecks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        ((TextInputEditText) registerBinding4.nameInput).setText(value.displayName);
                                                                        RegisterBinding registerBinding5 = this.binding;
                                                                        if (registerBinding5 == null) {
                                                                            NullChecks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        ((TextInputEditText) registerBinding5.phoneInput).setText(value.getPrimaryPhone());
                                                                        RegisterBinding registerBinding6 = this.binding;
                                                                        if (registerBinding6 == null) {
                                                                            NullChecks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        ((ImageButton) registerBinding6.actionButton).setOnClickListener(new EditContactClickListener(this, (byte) 3));
                                                                    }
                                                                    // The watcher receives the contact chosen above,
                                                                    // including a new one that was never stored in
                                                                    // contactState.
                                                                    RegisterBinding registerBinding7 = this.binding;
                                                                    if (registerBinding7 == null) {
                                                                        NullChecks.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    ((TextInputEditText) registerBinding7.nameInput).addTextChangedListener(new ContactTextWatcher(value, this));
                                                                    RegisterBinding registerBinding8 = this.binding;
                                                                    if (registerBinding8 == null) {
                                                                        NullChecks.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    // The add-phone button and the phones list are set
                                                                    // up only when the section was made visible above;
                                                                    // otherwise the list has no adapter.
                                                                    if (((ConstraintLayout) registerBinding8.phonesSection).getVisibility() == 0) {
                                                                        RegisterBinding registerBinding9 = this.binding;
                                                                        if (registerBinding9 == null) {
                                                                            NullChecks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        ((ImageButton) registerBinding9.addPhoneButton).setOnClickListener(new EditContactClickListener(this, (byte) 4));
                                                                        RegisterBinding registerBinding10 = this.binding;
                                                                        if (registerBinding10 == null) {
                                                                            NullChecks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        RecyclerView recyclerView2 = (RecyclerView) registerBinding10.phonesList;
                                                                        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                                        RegisterBinding registerBinding11 = this.binding;
                                                                        if (registerBinding11 == null) {
                                                                            NullChecks.throwUninitialized("binding");
                                                                            throw null;
                                                                        }
                                                                        RecyclerView recyclerView3 = (RecyclerView) registerBinding11.phonesList;
                                                                        Context requireContext = requireContext();
                                                                        ItemListener itemListener = new ItemListener(this, (byte) 0);
                                                                        ArrayList arrayList = this.items;
                                                                        // The adapter is given items itself, so every refill
                                                                        // by reloadItems shows up through
                                                                        // notifyDataSetChanged without a new adapter.
                                                                        recyclerView3.setAdapter(new CallAdapter(requireContext, arrayList, itemListener));
                                                                    }
                                                                    // The events stream is observed with the view's
                                                                    // lifecycle owner rather than the fragment's,
                                                                    // through an ItemListener built with byte 1.
                                                                    EventStream events = getViewModel().events;
                                                                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                                    ItemListener itemListener2 = new ItemListener(this, (byte) 1);
                                                                    events.observe(viewLifecycleOwner, new ObserverWrapper(itemListener2, (byte) 3));
                                                                    // The error line starts hidden. reloadItems runs
                                                                    // after the adapter has been attached, so its
                                                                    // notification reaches the adapter when the phones
                                                                    // section is shown.
                                                                    showError("");
                                                                    reloadItems();
                                                                    RegisterBinding registerBinding12 = this.binding;
                                                                    if (registerBinding12 == null) {
                                                                        NullChecks.throwUninitialized("binding");
                                                                        throw null;
                                                                    }
                                                                    // The returned root is the same ConstraintLayout
                                                                    // that was inflated and stored in the binding.
                                                                    return (ConstraintLayout) registerBinding12.rootView;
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
            }
        }
        // Reached only when a lookup above returned null. getResourceName converts the ID held in
        // i for the message, and null is returned after Failures.fail.
        Failures.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
