/*
 * Shows a single contact: onCreateView builds the view binding, picks the contact (from the
 * "ref_key" argument looked up in the contact store, else whatever the shared view model already
 * holds) and fills in the name, photo, type icon, a details list and a call-log list. The view
 * model's contactState is the shared source of truth that startCall, setupPhoto and updateCalls
 * all read. Call-log changes reach the fragment through a receiver that onResume registers and
 * onPause removes; onCallLogAction then hands work to the UI thread. updateCalls refills
 * callLogEntries in place, the same list the call-log adapter was built on, and then notifies that
 * adapter.
 */
package ru.ixsarix.rodnayasvyaz3.ui.contacts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;

import unnamed.ViewModelLazy;
import unnamed.ActivityResultHandler;
import unnamed.Card;
import unnamed.ContactCallClickListener;
import unnamed.ContactActionListener;
import unnamed.ContactDetailsAdapter;
import unnamed.Reflection;
import unnamed.ViewBindings;
import unnamed.StringParser;
import unnamed.LinphoneManager;
import unnamed.MenuHandler;
import unnamed.CardType;
import unnamed.CallInfo;
import unnamed.WriteOperation;
import unnamed.VoipEngine;
import unnamed.ContactBinding;
import unnamed.ContactListItem;
import unnamed.ContactsViewModel;
import unnamed.MultiTypeAdapter;
import unnamed.CrashLoggingApplication;
import unnamed.CallLogActionReference;
import unnamed.PhoneEntry;
import unnamed.CallLogManager;
import unnamed.BaseFragment;
import unnamed.EmojiCompatCallback;
import unnamed.ContactType;
import unnamed.Exceptions;
import unnamed.ObserverWrapper;
import unnamed.ContactInfo;
import unnamed.AvatarLoader;
import unnamed.CoreHelper;
import unnamed.ContactItemListener;
import unnamed.OneContactRunnable;
import unnamed.ContactCallback;
import unnamed.Logger3;
import unnamed.StringExt;
import unnamed.ViewModelProducer;
import unnamed.u2;

public final class OneContactFragment extends BaseFragment {
    /**
     * Passed to BaseFragment's constructor.
     */
    final static String TAG = "OneContact";
    public static final int INITIAL_FLAG = 0;

    /**
     * Stays null until onCreateView finds every required view, so showStatus, setupPhoto and
     * updateCalls must only run after the view exists.
     */
    public ContactBinding binding;

    /**
     * Shared by reference with the MultiTypeAdapter created in onCreateView; updateCalls mutates
     * this exact instance, so the adapter sees new rows without being rebuilt.
     */
    public final ArrayList<CallInfo> callLogEntries = new ArrayList<>();
    public final File photoDir;
    public final ViewModelLazy viewModel;
    public final LinphoneManager callController;
    public final ActivityResultLauncher photoLauncher;
    public final ActivityResultLauncher fileLauncher;

    public OneContactFragment() {
        super(TAG);
        // Read once per instance from a static on the application class.
        this.photoDir = CrashLoggingApplication.photoDir;
        this.callController = CoreHelper.getCoreContext().voipCore;
        // Nothing is created here; getViewModel resolves the instance on first access and casts
        // it.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactsViewModel.class),
                new ViewModelProducer(this, (byte) 0),
                new ViewModelProducer(this, (byte) 2),
                new ViewModelProducer(this, (byte) 1));
        // Both launchers are registered while the fragment is being constructed, each with its own
        // result handler.
        this.photoLauncher = (ActivityResultLauncher) registerForResult(new ActivityResultHandler(this, (byte) 0), new u2((byte) 1));
        this.fileLauncher = (ActivityResultLauncher) registerForResult(new ActivityResultHandler(this, (byte) 1), new u2((byte) 0));
    }

    @Override
    public final void onPause() {
        Logger3.info(this.logger, "pause");
        super.onPause();
        CallLogManager callLogManager = CoreHelper.getCoreContext().getCallLogStore();
        // ArrayList-style remove(Object) matches by equals, so this freshly built reference
        // removes the one added in onResume only if CallLogActionReference compares by target and
        // method rather than by identity.
        callLogManager.receivers.remove(new CallLogActionReference(2, this, OneContactFragment.class, "onCallLogAction", "onCallLogAction(Lru/ixsarix/rs3/CallLogManager$Action;Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 6));
    }

    @Override
    public final void onResume() {
        Logger3.info(this.logger, "resume");
        super.onResume();
        // Runs the runnable 100 ms after resume instead of immediately.
        getHandler().postDelayed(new OneContactRunnable(this, (byte) 0), 100);
        CallLogManager callLogManager = CoreHelper.getCoreContext().getCallLogStore();
        CallLogActionReference receiver = new CallLogActionReference(2, this, OneContactFragment.class, "onCallLogAction", "onCallLogAction(Lru/ixsarix/rs3/CallLogManager$Action;Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 7);
        // Guards against registering the same receiver twice if it is still present.
        if (!callLogManager.receivers.contains(receiver)) {
            callLogManager.receivers.add(receiver);
        }
    }

    /**
     * Example: "sip:12-34@pbx>" gives phoneAfter "12-34@pbx>", sipHost "12-34", phoneId "1234" and
     * phoneHost "pbx" once the angle brackets are stripped. A null phone throws inside the try and
     * is rethrown unchanged.
     */
    public final void startCall(String phone) {
        try {
            Logger3.info(logger, "callTo(" + phone + ")");

            if (phone.length() == 0) {
                Logger3.warn(logger, "  x: empty phone");
                return;
            }

            LinphoneManager mgr = this.callController;

            String phoneAfter = StringParser.substringAfterOr(phone, "sip:", phone);
            String sipHost = StringParser.substringBefore(phoneAfter, "@");
            // keep only the digits of the SIP user part
            StringBuilder digits = new StringBuilder();
            int length = sipHost.length();
            for (int i = 0; i < length; i++) {
                char c = sipHost.charAt(i);
                if (Character.isDigit(c)) {
                    digits.append(c);
                }
            }
            String phoneId = digits.toString();
            String phoneHost = StringParser.substringAfterOr(phone, "@", "");

            phoneHost = StringExt.replace(phoneHost, "<", "");
            phoneHost = StringExt.replace(phoneHost, ">", "");

            // A non-null result means the target matches one of the local accounts, so the call is
            // refused with a toast instead of opening CallActivity.
            Object account = VoipEngine.findAccount(mgr, phoneId, phoneHost);

            if (account != null) {
                Logger3.warn(logger, "  x: call to itself");
                showToast(R.string.err_unable_to_call_to_itself);
                return;
            }

            // CallActivity receives the unmodified phone string, not the digits-only id, and is
            // always asked for video.
            Intent intent = new Intent(getContext(), CallActivity.class);
            intent.setAction("RS3.App.MAKE_CALL_ACTION");
            intent.putExtra("REMOTE_ADDRESS", phone);
            intent.putExtra("IS_VIDEO", true);

            ContactInfo contact = getViewModel().contactState.getValue();
            // The contact's JSON is attached only when the view model holds one; otherwise the
            // extra is absent.
            if (contact != null) {
                String json = contact.toJson().toString();
                intent.putExtra("CONTACT", json);
            }

            this.startActivity(intent);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, as-is without wrapping; the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final ContactsViewModel getViewModel() {
        return (ContactsViewModel) this.viewModel.getValue();
    }

    /**
     * The receiver may be invoked off the main thread, so UI work is posted via runOnUiThread;
     * requireActivity throws IllegalStateException if the fragment is no longer attached.
     */
    public final void onCallLogAction(WriteOperation action, CallInfo item) {
        Logger3.info(logger, "onCallLogAction: " + action + " " + item);
        requireActivity().runOnUiThread(new OneContactRunnable(this, (byte) 2));
    }

    public final void showStatus(String text) {
        // An empty string hides the status line and a non-empty one shows it.
        binding.statusText.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        this.binding.statusText.setText(text);
        if (text.length() > 0) {
            Logger3.debug(logger, "x: " + text);
            // Each non-empty status schedules its own runnable 10 s later, so several quick calls
            // leave several runnables pending.
            getHandler().postDelayed(new OneContactRunnable(this, (byte) 1), 10000);
        }
    }

    public final void setupPhoto() {
        ContactInfo contact = getViewModel().contactState.getValue();
        Logger3.info(logger, "setup photo: " + contact);
        // Without a contact the current image is left untouched.
        if (contact == null) {
            return;
        }

        Bitmap bm = AvatarLoader.loadAvatar(contact, requireContext());
        // A null bitmap from the loader falls back to a fixed drawable resolved with the current
        // theme.
        if (bm != null) {
            binding.photo.setImageBitmap(bm);
        } else
            binding.photo.setImageDrawable(requireContext().getResources().getDrawable(R.drawable.ic_round_bluetooth_disabled_24, requireContext().getTheme()));
    }

    public final void updateCalls() {
        Logger3.info(logger, "update calls ...");
        ContactInfo contact = getViewModel().contactState.getValue();
        // Returning here leaves callLogEntries as it was, so the previous rows stay on screen.
        if (contact == null) {
            Logger3.warn(logger, "  x: null contact");
            return;
        }

        callLogEntries.clear();
        CallLogManager callLog = CoreHelper.getCoreContext().getCallLogStore();
        ArrayList<CallInfo> calls = callLog.calls;

        ArrayList<CallInfo> entries = new ArrayList<>();
        for (CallInfo entry : calls) {
            // Objects.equals makes an entry with a null contact match only when the contact's uid
            // is also null. Example: 5 stored calls, 2 with this uid, gives 2 rows and a visible
            // container; 0 matches hide it.
            if (Objects.equals(entry.contact, contact.uid)) {
                entries.add(entry);
            }
        }

        callLogEntries.addAll(entries);
        Logger3.info(logger, "  -> " + callLogEntries.size());
        RecyclerView.Adapter<?> adapter = binding.callLogList.getAdapter();
        // The adapter is null if the list was never set up, and the refresh is then skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        binding.callLogsContainer.setVisibility(callLogEntries.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.info(logger, "create view");

        // Saved state is restored before any view is inflated.
        restoreState(savedInstanceState);

        // Inflated with no parent, so the root view carries no layout params from a container.
        View view = inflater.inflate(2131427403, null, false);
        ContactBinding created = null;
        // id keeps the last id tried, so after a break the exception message can name the view
        // that was missing.
        int id;
        // stops at the first required view that is missing
        do {
            id = 2131230877;
            LinearLayout actionsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (actionsContainer == null) break;
            id = 2131230880;
            Button echoButton = (Button) ViewBindings.findChildViewById(view, id);
            if (echoButton == null) break;
            id = 2131230884;
            RecyclerView callLogList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (callLogList == null) break;
            id = 2131230885;
            LinearLayout callLogsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (callLogsContainer == null) break;
            id = 2131231027;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
            if (statusText == null) break;
            id = 2131231177;
            Button editButton = (Button) ViewBindings.findChildViewById(view, id);
            if (editButton == null) break;
            id = 2131231219;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText == null) break;
            id = 2131231334;
            RecyclerView detailsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (detailsList == null) break;
            id = 2131231335;
            LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (detailsContainer == null) break;
            id = 2131231336;
            TextView sectionTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (sectionTitle == null) break;
            id = 2131231337;
            ImageView photo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (photo == null) break;
            id = 2131231338;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break;
            id = 2131231535;
            ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (typeIcon == null) break;
            created = new ContactBinding(view, actionsContainer, echoButton, callLogList, callLogsContainer,
                    statusText, editButton, nameText, detailsList, detailsContainer, sectionTitle, photo,
                    divider, typeIcon);
        } while (false);

        if (created == null) {
            // The message includes the resource name of the missing view; the fragment gets no
            // binding.
            Exceptions.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            return null;
        }

        this.binding = created;

        String contactId = "";
        if (this.getArguments() != null) {
            Bundle args = getArguments();
            // getString returns null when the key is absent, which the following check turns back
            // into "".
            contactId = args.getString("ref_key");
        }
        if (contactId == null) {
            contactId = "";
        }

        // A found contact overrides the view model's current one; an unknown id leaves the
        // previous selection in place.
        if (contactId.length() > 0) {
            ContactInfo info = CoreHelper.getCoreContext().getContactStore().findContact(contactId);
            if (info != null) {
                Logger3.info(logger, "from arguments: " + contactId);
                // prepare state
                getViewModel().contactState.setValue(info);
            }
        }

        ContactInfo contact = getViewModel().contactState.getValue();
        Logger3.info(logger, "  -> " + contact);

        if (contact == null) {
            Logger3.debug(logger, "no selected contact");
            // With no contact at all the fragment removes itself from the back stack and returns
            // no view.
            requireActivity().getSupportFragmentManager().popBackStack();
            return null;
        }

        ContactType type = contact.type;

        binding.statusText.setOnClickListener(new ContactCallClickListener(this, (byte) 0));

        // Tying the provider to the view lifecycle removes the menu items when this view is
        // destroyed.
        requireActivity().addMenuProvider(new MenuHandler(this, (byte) 5), getViewLifecycleOwner());

        // Both observers use the view lifecycle owner, so they stop receiving updates once the
        // view is destroyed and do not pile up across view recreations.
        getViewModel().events.observe(getViewLifecycleOwner(), new ObserverWrapper(new ContactCallback(this, (byte) 1), (byte) 5));
        // How a call placed from here ended (busy, declined, failed) shows in the status line.
        CoreHelper.getCoreContext().liveData.observe(getViewLifecycleOwner(), new ObserverWrapper(new ContactCallback(this, (byte) 2), (byte) 5));

        // Shown only for an Echo contact whose visible flag is set.
        binding.echoButton.setVisibility(type == ContactType.Echo && contact.visible ? View.VISIBLE : View.GONE);
        binding.echoButton.setOnClickListener(new ContactCallClickListener(this, (byte) 1));

        // Only the visibility depends on editable; the click listener is attached either way.
        if (!contact.editable)
            binding.editButton.setVisibility(View.GONE);
        binding.editButton.setOnClickListener(new ContactActionListener(this, contact));
        // The actions row is hidden only when both the echo and edit buttons are hidden.
        binding.actionsContainer.setVisibility(binding.echoButton.getVisibility() != View.VISIBLE && binding.editButton.getVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE);

        setupPhoto();
        binding.photo.setOnClickListener(new ContactActionListener(contact, this));

        binding.nameText.setText(contact.displayName);

        int iconId = EmojiCompatCallback.getIconRes(type);
        // A non-positive id leaves the layout's default image in place.
        if (iconId > 0) {
            binding.typeIcon.setImageDrawable(getResources().getDrawable(iconId, requireContext().getTheme()));
        }

        ArrayList items = new ArrayList<ContactListItem>();
        // Tms contacts list linked cards; every other type lists phone entries.
        if (type == ContactType.Tms) {
            binding.sectionTitle.setText(getString(R.string.link_section_label));
            for (String uid : contact.cards) {
                Card card = CoreHelper.getCoreContext().getCardStore().findCard(uid);
                // A uid with no card in the store still yields a row of type BadCard, with an
                // empty label and the uid, so it stays visible. The Card row passes label then
                // key, while the Phone row below passes number then label.
                if (card != null)
                    items.add(new ContactListItem(CardType.Card, card.label, card.key));
                else
                    items.add(new ContactListItem(CardType.BadCard, "", uid));
            }
        } else {
            binding.sectionTitle.setText(getString(R.string.phones_section_label));
            for (PhoneEntry phone : contact.phones) {
                items.add(new ContactListItem(CardType.Phone, phone.phone, phone.label));
            }
        }

        ContactBinding binding2 = this.binding;
        final var detailsList = binding2.detailsList;

        RecyclerView.LayoutManager lm = new LinearLayoutManager(detailsList.getContext());
        detailsList.setLayoutManager(lm);
        final ContactItemListener listener = new ContactItemListener(this, contact, (byte) 7);
        final var adapter = new ContactDetailsAdapter(detailsList.getContext(), type, items, listener);
        detailsList.setAdapter(adapter);
        // The details section is hidden when the contact has no cards or phones.
        binding.detailsContainer.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);

        RecyclerView callsList = this.binding.callLogList;
        final var callsLM = new LinearLayoutManager(callsList.getContext());
        callsList.setLayoutManager(callsLM);

        var callsListener = new ContactCallback(this, (byte) 0);
        // Built over callLogEntries, which updateCalls fills later; the list may still be empty
        // here.
        callsList.setAdapter(new MultiTypeAdapter(callsList.getContext(), callLogEntries, callsListener));

        // Starts with the status line hidden and no delayed runnable scheduled.
        showStatus("");

        return binding.getRoot();
    }

    /**
     * T is inferred as an unchecked type at the call site, so callers need no throws clause; the
     * erased cast lets any Throwable pass through unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
