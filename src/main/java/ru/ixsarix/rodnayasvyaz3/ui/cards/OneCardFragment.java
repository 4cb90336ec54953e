/*
 * Shows one card and its activity. onCreateView checks that every required child view exists,
 * builds the binding, and finds the card from the "card_num" argument or else from the view
 * model's current card. It then fills in the key, price and label, and collects the contacts whose
 * card lists hold the card's key. onResume refills the calls list with call log entries whose
 * source equals the key. When the card's rank is not positive, it also recomputes the card's
 * statistics from those calls before showing the stats line. Both methods read the card from the
 * view model, so onCreateView must store it there first.
 */
package ru.ixsarix.rodnayasvyaz3.ui.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

import ru.ixsarix.rodnayasvyaz3.R;
import unnamed.AbstractTopUpFragment;
import unnamed.CoreHelper;
import unnamed.Card;
import unnamed.CallAdapter;
import unnamed.CallInfo;
import unnamed.ClickHandler2;
import unnamed.ContactInfo;
import unnamed.CrashLoggingApplication;
import unnamed.Exceptions;
import unnamed.Intrinsics;
import unnamed.ItemCallback;
import unnamed.ListUtils;
import unnamed.Logger;
import kotlin.math.MathKt;
import unnamed.MenuHandler;
import unnamed.MultiTypeAdapter;
import unnamed.OneCardBinding;
import unnamed.ViewBindings;
import unnamed.TextWatcherAdapter;

public final class OneCardFragment extends AbstractTopUpFragment {
    public static final int DEFAULT_MODE = 0;

    /**
     * Assigned only in onCreateView, after every required view has been found; read it through
     * getBinding.
     */
    public OneCardBinding binding;

    public Card card;

    /**
     * Contacts whose card list holds the shown card's key. This same list instance is handed to
     * the contacts adapter, so it is cleared and refilled rather than replaced.
     */
    public final ArrayList<ContactInfo> cardContacts = new ArrayList<>();

    /**
     * Calls whose source equals the card key. It is shared with the calls adapter and refilled in
     * place on every resume.
     */
    public final ArrayList<CallInfo> cardCalls = new ArrayList<>();

    public OneCardFragment() {
        super("OneCard");
    }

    /**
     * Fails with an uninitialized-property exception whenever onCreateView has not assigned the
     * binding, for example before the view exists or after a required view was missing.
     */
    public final OneCardBinding getBinding() {
        final OneCardBinding binding = this.binding;
        if (binding == null) {
            // The helper throws, so throw null only marks this path as ending for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onResume() {
        Logger.debug(logger, "resume");
        super.onResume();
        Logger.debug(logger, "refresh calls");
        final Card card = getViewModel().card.getValue();
        final ArrayList<CallInfo> cardCalls = this.cardCalls;
        // An empty key is treated like no card, and the calls list then keeps whatever it held
        // before.
        if (card == null || card.key.length() == 0) {
            Logger.warn(logger, "  x: no card");
        } else {
            final String key = card.key;
            // Clearing first keeps repeated resumes from adding the same calls twice.
            cardCalls.clear();
            String appTag = CrashLoggingApplication.appName;
            final var calls = CoreHelper.getCoreContext().getCallLogStore().calls;
            final ArrayList<CallInfo> matching = new ArrayList<>();
            final int count = calls.size();
            // Scans the whole call log and keeps only calls whose source string equals the card
            // key.
            for (int index = 0; index < count; index++) {
                final CallInfo call = (CallInfo) calls.get(index);
                if (Intrinsics.areEqual(call.source, key)) {
                    matching.add(call);
                }
            }
            cardCalls.addAll(matching);
            // After the list is refilled, the adapter is told that all of its data changed,
            // because the adapter holds the same list object.
            final var adapter = getBinding().callsList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        Logger.debug(logger, "refresh summary");
        final Card summary = getViewModel().card.getValue();
        if (summary == null || summary.key.length() == 0) {
            Logger.warn(logger, "  x: no card");
        } else {
            final var key = summary.key;
            // Hides the stats block while no calls match. Further down it is shown again only if
            // rank ends up positive.
            getBinding().statsLayout.setVisibility(cardCalls.isEmpty() ? View.GONE : View.VISIBLE);
            if (cardCalls.isEmpty()) {
                Logger.warn(logger, "  x: no calls");
            } else {
                // Statistics are rebuilt only when rank is zero or negative. A card with a
                // positive rank keeps its stored values.
                if (summary.rank <= 0) {
                    // Пересчитываем статистику карты по её звонкам
                    String appTag = CrashLoggingApplication.appName;
                    final var cardStore = CoreHelper.getCoreContext().getCardStore();
                    final var storeLogger = cardStore.logger;
                    Logger.debug(storeLogger, "refresh stat for card " + key + " from " + cardCalls.size() + " calls");
                    // Resets every field the loop builds: startTime becomes the earliest call,
                    // endTime the latest, rank the count of calls and tier the sum of durations in
                    // seconds.
                    summary.startTime = 0L;
                    summary.endTime = 0L;
                    summary.level = 0;
                    summary.rank = 0;
                    summary.tier = 0;
                    final int count = cardCalls.size();
                    for (int index = 0; index < count; index++) {
                        final CallInfo call = cardCalls.get(index);
                        final long time = call.startedAt;
                        final int duration = call.duration;
                        // Calls with a zero start time or zero duration are skipped, so they count
                        // toward neither the time range nor the totals.
                        if (time != 0L && duration != 0 && Intrinsics.areEqual(call.source, key)) {
                            final long firstCall = summary.startTime;
                            // Zero means unset, so the first valid call always sets both bounds.
                            if (firstCall == 0L || firstCall > time) {
                                summary.startTime = time;
                            }
                            final long lastCall = summary.endTime;
                            if (lastCall == 0L || lastCall < time) {
                                summary.endTime = time;
                            }
                            summary.rank++;
                            summary.tier += duration;
                        }
                    }
                    // Days since the first call, plus one. A first call 36 hours ago gives
                    // 129600000 / 86400000 = 1, then +1 = 2. If no call qualified, rank stays 0
                    // and the block below hides the stats.
                    summary.level = (int) ((System.currentTimeMillis() - summary.startTime) / 86400000L) + 1;
                    Logger.debug(storeLogger, "  " + key + ": days=" + summary.level + " calls=" + summary.rank
                            + " seconds=" + summary.tier);
                }
                getBinding().statsLayout.setVisibility(summary.rank > 0 ? View.VISIBLE : View.GONE);
                if (summary.rank > 0) {
                    // Converts the total seconds to minutes rounded to one decimal. For example,
                    // 125 s gives 2.0833, times 10 is 20.833, roundToLong gives 21, and dividing
                    // by 10 gives "2.1". Locale.ROOT keeps the decimal point as a dot.
                    final double minutes = summary.tier / 60.0;
                    final String sTariff;
                    // roundToLong throws on NaN, so NaN is turned into text before rounding would
                    // be reached.
                    if (Double.isNaN(minutes)) {
                        sTariff = "NaN";
                    } else {
                        final double rounded = MathKt.roundToLong(minutes * 10.0) / 10.0;
                        sTariff = String.format(Locale.ROOT, "%.1f", rounded);
                    }
                    // The format arguments come in this order: days, call count, minutes string.
                    getBinding().statsText.setText(getString(R.string.card_stats, summary.level, summary.rank, sTariff));
                    // The history button gets its listener only while stats are shown.
                    getBinding().historyButton.setOnClickListener(new ClickHandler2(this, (byte) 3));
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(logger, "create view");
        final View view = inflater.inflate(2131427402, container, false);
        int missingId = 2131230857;
        bind:
        {
            final ConstraintLayout stockLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (stockLayout == null) {
                break bind;
            }
            missingId = 2131230884;
            final RecyclerView callsList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (callsList == null) {
                break bind;
            }
            missingId = 2131230885;
            // Some views are only checked for presence and are not passed into the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131230886;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131230896;
            final TextInputEditText priceText = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
            if (priceText == null) {
                break bind;
            }
            missingId = 2131230897;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131230900;
            final TextInputEditText labelText = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
            if (labelText == null) {
                break bind;
            }
            missingId = 2131230901;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131230903;
            final ImageButton upButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (upButton == null) {
                break bind;
            }
            missingId = 2131230943;
            final RecyclerView contactsList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (contactsList == null) {
                break bind;
            }
            missingId = 2131230945;
            final LinearLayout contactsContainer = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (contactsContainer == null) {
                break bind;
            }
            missingId = 2131230951;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231027;
            final TextView openLinkText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (openLinkText == null) {
                break bind;
            }
            missingId = 2131231032;
            if ((ImageButton) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231220;
            final ImageButton downButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (downButton == null) {
                break bind;
            }
            missingId = 2131231280;
            final TextInputEditText keyText = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
            if (keyText == null) {
                break bind;
            }
            missingId = 2131231282;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = 2131231357;
            final CircularProgressIndicator indicator =
                    (CircularProgressIndicator) ViewBindings.findChildViewById(view, missingId);
            if (indicator == null) {
                break bind;
            }
            missingId = 2131231466;
            final TextView statsText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (statsText == null) {
                break bind;
            }
            missingId = 2131231467;
            final ImageButton historyButton = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (historyButton == null) {
                break bind;
            }
            missingId = 2131231468;
            final ConstraintLayout statsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (statsLayout == null) {
                break bind;
            }
            missingId = 2131231469;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            final FrameLayout root = (FrameLayout) view;
            binding = new OneCardBinding(root, stockLayout, callsList, priceText, labelText, upButton, contactsList,
                    contactsContainer, openLinkText, downButton, keyText, indicator, statsText, historyButton,
                    statsLayout);
            // Hands this layout's indicator and link text to the base class fields.
            progressIndicator = getBinding().progressIndicator;
            errorView = getBinding().openLinkText;
            getBinding().openLinkText.setOnClickListener(new ClickHandler2(this, (byte) 0));
            // Набираем из аргументов
            final Bundle arguments = getArguments();
            String sKey;
            // A missing bundle or a missing "card_num" entry both give an empty key.
            if (arguments == null || (sKey = arguments.getString("card_num")) == null) {
                sKey = "";
            }
            // Помещаем карту
            card = repository.findCard(sKey);
            if (card == null) {
                card = getViewModel().card.getValue();
            }
            // With no card at all, the fragment shows an error, navigates up and returns no view.
            if (card == null) {
                Logger.warn(logger, "  x: no card");
                showError(getString(R.string.error_no_card));
                getNavController().navigateUp();
                return null;
            }
            // Stored in the view model before anything else, because onResume reads the card only
            // from there.
            getViewModel().card.setValue(card);
            getBinding().keyText.setText(card.key);
            // The stock block is shown only when points is 1 and stock is 0, and the price is
            // filled in only in that case.
            getBinding().stockLayout.setVisibility(card.points == 1 && card.stock == 0 ? View.VISIBLE : View.GONE);
            if (getBinding().stockLayout.getVisibility() == View.VISIBLE) {
                getBinding().priceText.setText(String.valueOf(card.price));
            }
            getBinding().upButton.setOnClickListener(new ClickHandler2(this, (byte) 1));
            getBinding().downButton.setOnClickListener(new ClickHandler2(this, (byte) 2));
            // Метка
            getBinding().labelText.setText(card.label);
            // The watcher is added after setText, so setting the initial label does not trigger
            // it.
            getBinding().labelText.addTextChangedListener(new TextWatcherAdapter(this, (byte) 1));
            // Stats stay hidden until onResume has matching calls to compute them from.
            getBinding().statsLayout.setVisibility(View.GONE);
            // список контактов карты
            cardContacts.clear();
            String appTag = CrashLoggingApplication.appName;
            final var contacts = CoreHelper.getCoreContext().integratedContacts;
            final ArrayList<ContactInfo> matching = new ArrayList<>();
            final int count = contacts.size();
            for (int index = 0; index < count; index++) {
                final ContactInfo contact = (ContactInfo) contacts.get(index);
                // card was checked above, so its key is always the value looked up in each
                // contact's cards.
                if (ListUtils.contains(contact.cards, card != null ? card.key : null)) {
                    matching.add(contact);
                }
            }
            cardContacts.addAll(matching);
            // The contacts section is hidden when no contact holds this card.
            getBinding().contactsContainer.setVisibility(cardContacts.isEmpty() ? View.GONE : View.VISIBLE);
            getBinding().contactsList.setLayoutManager(new LinearLayoutManager(requireContext()));
            // Создаём адаптер списка
            getBinding().contactsList.setAdapter(new MultiTypeAdapter(
                    requireContext(),
                    cardContacts,
                    new ItemCallback(this, (byte) 0)
            ));
            getBinding().callsList.setLayoutManager(new LinearLayoutManager(requireContext()));
            // The calls adapter starts with cardCalls, which stays as it is until onResume fills
            // it and notifies the adapter.
            getBinding().callsList.setAdapter(new CallAdapter(
                    requireContext(),
                    cardCalls,
                    new ItemCallback(this, (byte) 1)
            ));
            final var activity = getActivity();
            if (activity != null) {
                // Passing the view lifecycle owner removes the menu provider when this view is
                // destroyed.
                activity.addMenuProvider(new MenuHandler(this, (byte) 4), getViewLifecycleOwner());
            }
            return getBinding().root;
        }
        // Reached only through a break. The message includes the resource name of the ID that was
        // not found.
        Exceptions.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
