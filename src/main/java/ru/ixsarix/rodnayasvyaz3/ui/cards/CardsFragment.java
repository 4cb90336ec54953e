/*
 * Lists payment cards from the shared `CardStore` and offers adding cards and topping them up.
 * `onCreateView` binds five required children, shares a copy of the store's cards with the adapter
 * and registers `cardsManagerCallback`, which `onDestroyView` removes. `onViewCreated` runs a
 * one-shot action passed in the arguments. When there is no action and balances are enabled, it
 * asks the store to fetch balances if the last fetch was more than 5 minutes ago. Store callbacks
 * replace the displayed list on the UI thread.
 */
package ru.ixsarix.rodnayasvyaz3.ui.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import ru.ixsarix.rodnayasvyaz3.R;
import unnamed.MethodReference;
import unnamed.CardsBinding;
import unnamed.ClickListener;
import unnamed.ListUtil;
import unnamed.TaskRunnable;
import unnamed.ViewBindings;
import unnamed.CardsAdapter;
import unnamed.MenuHandler;
import unnamed.UiActionHandler;
import unnamed.CardEvent;
import unnamed.CardStore;
import unnamed.Logger2;
import unnamed.EmptyList;
import unnamed.DurationCompanion;
import unnamed.DurationUnit;
import unnamed.ErrorListener;
import unnamed.ResponseHandler;
import unnamed.Intrinsics;
import unnamed.TaggedDispatcher;
import androidx.core.view.MenuHost;
import unnamed.AbstractTopUpFragment;
import unnamed.Logger;
import unnamed.Card;
import unnamed.Duration;
import unnamed.CoreHelper;

public final class CardsFragment extends AbstractTopUpFragment {
  /**
   * Read once at construction from the account API's response handler. It decides both whether
   * balances are refreshed and what the adapter is told.
   */
  public final boolean hasBalance;
  public CardsBinding binding;
  /**
   * Holds the list object the adapter displays, refilled in place by `cardsManagerCallback`.
   */
  public List cards;

  public CardsFragment() {
    super("Cards");
    CoreHelper.getCoreContext().getCallLogStore();
    this.hasBalance = CoreHelper.getCoreContext().getAccountApi().responseHandler.hasBalance;
    this.cards = EmptyList.INSTANCE;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // A fresh reference is removed, so the listener added in `onCreateView` goes away only if the
    // two references compare equal under `equals`.
    MethodReference methodReference = new MethodReference(3, this, CardsFragment.class, "cardsManagerCallback", "cardsManagerCallback(Lru/ixsarix/rs3/CardsManager$Action;Ljava/lang/String;Z)V", 0, (byte) 3);
    CardStore balanceRefresher = this.repository;
    balanceRefresher.getClass();
    balanceRefresher.listeners.remove(methodReference);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    view.getClass();
    Logger logger = this.logger;
    Logger.log(logger, "view created");
    Bundle bundle2 = this.arguments;
    // Missing arguments count as action 0, meaning nothing to do.
    int i = bundle2 != null ? bundle2.getInt("action") : 0;
    Bundle bundle3 = this.arguments;
    if (bundle3 != null) {
      // The action is reset to 0 after reading, so recreating the view does not open the same
      // dialog again.
      bundle3.putInt("action", 0);
    }
    // Only positive codes are handled: 1 opens the append dialog, and 2 tops up the card named by
    // the `card` argument. Any other positive code is only logged.
    if (i > 0) {
      String str = "unknown action: " + i;
      if (i == 1) {
        Logger.log(logger, "action: append");
        showAppendCardDialog();
      } else if (i == 2) {
        Bundle bundle4 = this.arguments;
        String string = bundle4 != null ? bundle4.getString("card") : null;
        Logger.log(logger, "action: topUp #" + string);
        // A null or empty card key skips the dialog without logging a problem.
        if (string != null && string.length() != 0) {
          AbstractTopUpFragment.showTopUpDialog(this, string);
        }
      } else {
        Logger.log(logger, str);
      }
    }
    // A pending action suppresses the balance refresh for this view creation.
    if (i == 0 && this.hasBalance) {
      CardStore balanceRefresher = this.repository;
      balanceRefresher.getClass();
      DurationCompanion companion = Duration.Companion;
      // balances are refreshed at most once per 5 minutes
      if (Duration.compare(Intrinsics.toDuration(System.currentTimeMillis() - balanceRefresher.lastSaveTime, DurationUnit.MILLISECONDS), Intrinsics.intToDuration(5, DurationUnit.MINUTES)) > 0) {
        Logger.log(balanceRefresher.logger, "refresh balance ()");
        ArrayList arrayList = balanceRefresher.cards;
        // With no cards it returns before `lastSaveTime` is updated, so the next view creation
        // tries again.
        if (arrayList.isEmpty()) {
          Logger.logWarn(balanceRefresher.logger, "  x: no cards");
          return;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
          arrayList2.add(((Card) obj).key);
        }
        balanceRefresher.repository.fetchBalance(arrayList2, new ResponseHandler(balanceRefresher, "", (byte) 1));
        // The timestamp is set when the request is sent, not when the answer arrives. A second
        // view created within 5 minutes therefore skips the fetch even while the first is still
        // pending.
        balanceRefresher.lastSaveTime = System.currentTimeMillis();
      }
    }
  }

  public final void cardsManagerCallback( CardEvent callLogAction,  String str, boolean z) {
    String msg = "callback: " + callLogAction + " " + str + " " + z;
    Logger.log(this.logger, msg);
    // Callbacks with `z` false are logged but leave the display unchanged.
    if (!z)
      return;
    // The snapshot is copied on the calling thread, and the UI thread then refills the adapter's
    // list from that copy.
    final List snapshot = ListUtil.copyList(this.repository.cards);
    Logger.log(this.logger, "update all");
    requireActivity().runOnUiThread(() -> {
      this.cards.clear(); this.cards.addAll(snapshot);
      new TaskRunnable(this, (byte) 2).run();
    });
  }

  /**
   * Throws if called before `onCreateView` has set `binding`.
   */
  public final CardsBinding getBinding() {
    CardsBinding viewModelLazy = this.binding;
    if (viewModelLazy != null)
      return viewModelLazy;
    Intrinsics.throwUninitialized("binding");
    throw null;
  }

  @Override
  public final View onCreateView( LayoutInflater inflater,  ViewGroup viewGroup,  Bundle bundle) {
    inflater.getClass();
    View inflate = inflater.inflate(R.layout.fragment_cards, viewGroup, false);
    // id of the view looked up last, reported if it is missing
    int i = R.id.cards;
    // The children are looked up in a fixed order, and the first missing one stops the chain and
    // is reported below. `contentPanel` is only checked for presence and is not stored.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildView(inflate, R.id.cards);
    if (recyclerView != null) {
      i = R.id.contentPanel;
      if (((ScrollView) ViewBindings.findChildView(inflate, R.id.contentPanel)) != null) {
        i = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildView(inflate, R.id.swipeRefresh);
        if (swipeRefreshLayout != null) {
          i = R.id.textView;
          TextView textView = (TextView) ViewBindings.findChildView(inflate, R.id.textView);
          if (textView != null) {
            i = R.id.waitIndicator;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildView(inflate, R.id.waitIndicator);
            if (circularProgressIndicator != null) {
              this.binding = new CardsBinding((ConstraintLayout) inflate, recyclerView, swipeRefreshLayout, textView, circularProgressIndicator);
              // The superclass fields `progressIndicator` and `errorView` are given the wait
              // indicator and the text view here. Tapping the text view goes to `ClickListener`
              // tag 1.
              this.progressIndicator = (CircularProgressIndicator) getBinding().progressIndicator;
              this.errorView = (TextView) getBinding().textView;
              ((TextView) getBinding().textView).setOnClickListener(new ClickListener(this, (byte) 1));
              CardStore balanceRefresher = this.repository;
              // A copy of the store's cards is handed to the adapter, so `cardsManagerCallback`
              // can refill it without touching the store's own list.
              this.cards = ListUtil.copyList(balanceRefresher.cards);
              RecyclerView recyclerView2 = (RecyclerView) getBinding().recyclerView;
              requireContext();
              recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
              RecyclerView.LayoutManager layoutManager = ((RecyclerView) getBinding().recyclerView).getLayoutManager();
              if (layoutManager != null) {
                layoutManager.requestLayout();
              }
              ((RecyclerView) getBinding().recyclerView).setAdapter(new CardsAdapter(requireContext(), new int[]{300, 500, 1000}, this.hasBalance, this.cards, new UiActionHandler(this, (byte) 3), new ErrorListener(this, (byte) 1)));
              ((SwipeRefreshLayout) getBinding().swipeRefresh).setOnRefreshListener(new TaggedDispatcher(this, (byte) 2));
              MenuHost onBackPressedDispatcher = getActivity();
              if (onBackPressedDispatcher != null) {
                // Passing the view's lifecycle owner makes `MenuHost` remove the menu provider
                // when the view is destroyed.
                onBackPressedDispatcher.addMenuProvider(new MenuHandler(this, (byte) 1), getViewLifecycleOwner());
              }
              MethodReference methodReference = new MethodReference(3, this, CardsFragment.class, "cardsManagerCallback", "cardsManagerCallback(Lru/ixsarix/rs3/CardsManager$Action;Ljava/lang/String;Z)V", 0, (byte) 2);
              ArrayList arrayList = balanceRefresher.listeners;
              // The `contains` guard prevents a second registration if the view is created again
              // before `onDestroyView` removed the first listener.
              if (!arrayList.contains(methodReference))
                arrayList.add(methodReference);
              ConstraintLayout root = (ConstraintLayout) getBinding().root;
              root.getClass();
              return root;
            }
          }
        }
      }
    }
    // `i` names whichever required child was missing. The fragment then returns no view.
    Logger2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    return null;
  }
}
