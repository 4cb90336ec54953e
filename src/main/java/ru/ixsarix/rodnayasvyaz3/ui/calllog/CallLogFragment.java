/*
 * Shows the call log in a swipe-to-refresh list backed by the core context's call-log store. When
 * a view is created, the missed-call counter is cleared and the store's calls are copied into
 * `callLogs`, the same list the adapter displays. `onResume` either starts a server fetch or
 * refills that list from the store, then registers for store actions; `onPause` unregisters. Each
 * store action posts a UI-thread runnable. `refreshCallLog` shows the spinner and schedules
 * `refreshTimeoutRunnable` 5 seconds later alongside the fetch.
 */
package ru.ixsarix.rodnayasvyaz3.ui.calllog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ru.ixsarix.rodnayasvyaz3.R;
import unnamed.BaseFragment;
import unnamed.CallListAdapter;
import unnamed.CallLogBinding;
import unnamed.CallLogCallback;
import unnamed.CallLogActionReference;
import unnamed.Reflection;
import unnamed.RefreshTimeoutRunnable;
import unnamed.ViewModelSupplier;
import unnamed.ViewBindings;
import unnamed.CallNotifier;
import unnamed.Intrinsics;
import unnamed.Logger2;
import unnamed.MultiTypeAdapter;
import unnamed.TaggedDispatcher;
import unnamed.ViewModelLazy;
import unnamed.ContactsViewModel;
import unnamed.EmptyList;
import unnamed.CrashLoggingApplication;
import unnamed.CoreHelper;
import unnamed.WriteOperation;
import unnamed.CallInfo;
import unnamed.CallLogManager;
import unnamed.ListUtil;
import unnamed.CoreManager;
import unnamed.Logger;

public final class CallLogFragment extends BaseFragment {
  public final CallLogManager callLogManager;
  public CallLogBinding binding;
  public final RefreshTimeoutRunnable refreshTimeoutRunnable;
  public final ViewModelLazy viewModel;
  /**
   * Holds the list object given to the adapter in `onCreateView`, so it is refilled in place
   * rather than replaced once the adapter exists.
   */
  public List callLogs;

  public CallLogFragment() {
    super("CallLog");
    // The three `ViewModelSupplier` instances differ only by their byte tag, which selects what
    // each one supplies to the lazy view model.
    this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactsViewModel.class), new ViewModelSupplier(this, (byte) 0), new ViewModelSupplier(this, (byte) 2), new ViewModelSupplier(this, (byte) 1));
    this.callLogManager = CoreHelper.getCoreContext().getCallLogStore();
    this.callLogs = EmptyList.INSTANCE;
    // Built once and kept in a field, so the same runnable instance is posted on every refresh and
    // can be matched when removed from the handler.
    this.refreshTimeoutRunnable = new RefreshTimeoutRunnable(this, (byte) 0);
  }

  @Override
  public final void onDestroyView() {
    Logger.log(this.logger, "destroy view");
    super.onDestroyView();
  }

  @Override
  public final void onPause() {
    Logger.log(this.logger, "pause");
    super.onPause();
    // The reference passed to `remove` is a fresh object, so the receiver added in `onResume` is
    // dropped only if the two compare equal under the reference's `equals`.
    CallLogActionReference callLogActionReference = new CallLogActionReference(2, this, CallLogFragment.class, "onCallLogAction", "onCallLogAction(Lru/ixsarix/rs3/CallLogManager$Action;Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 0);
    this.callLogManager.receivers.remove(callLogActionReference);
  }

  @Override
  public final void onResume() {
    Logger.log(this.logger, "resume");
    super.onResume();
    String str = CrashLoggingApplication.appName;
    CallLogManager callLogStore = CoreHelper.getCoreContext().getCallLogStore();
    // reload from the server only when nothing has been loaded yet
    if ((callLogStore.lastSaveTime == 0L ? 0 : (int) (System.currentTimeMillis() - callLogStore.lastSaveTime)) == 0 && this.callLogs.isEmpty()) {
      refreshCallLog();
    } else {
      // Clearing and re-adding keeps the list instance the adapter holds, so `refresh` below
      // redraws the new contents.
      this.callLogs.clear(); this.callLogs.addAll(CoreHelper.getCoreContext().getCallLogStore().calls);
      CallLogBinding binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      CallListAdapter callListAdapter = (CallListAdapter) binding.recyclerView.getAdapter();
      // No adapter means the list has not been attached yet, so the refresh is skipped.
      if (callListAdapter != null) {
        callListAdapter.refresh();
      }
    }
    CallLogActionReference callLogActionReference = new CallLogActionReference(2, this, CallLogFragment.class, "onCallLogAction", "onCallLogAction(Lru/ixsarix/rs3/CallLogManager$Action;Lru/ixsarix/voipcore/CallInfo;)V", 0, (byte) 1);
    // The `contains` guard stops repeated resumes from registering the same receiver twice and
    // delivering each action more than once.
    ArrayList arrayList = this.callLogManager.receivers;
    if (arrayList.contains(callLogActionReference))
      return;
    arrayList.add(callLogActionReference);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    view.getClass();
    Logger.log(this.logger, "view created");
  }

  /**
   * Store actions can arrive off the main thread, so the update is posted through the activity's
   * `runOnUiThread`. When the fragment is detached, `getActivity` returns null and the action is
   * only logged.
   */
  public final void onCallLogAction( WriteOperation action, CallInfo callInfo) {
    String msg = "call log action: " + action + " " + callInfo;
    Logger.log(this.logger, msg);
    Activity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(new RefreshTimeoutRunnable(this, (byte) 1));
    }
  }

  public final void refreshCallLog() {
    Logger.log(this.logger, "refresh ...");
    CallLogBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitialized("binding");
      throw null;
    }
    // The spinner stays on until the callback or the delayed runnable clears it. The 5000 ms post
    // bounds how long it shows if the fetch never answers.
    binding.swipeRefresh.setRefreshing(true);
    getMainHandler().postDelayed(this.refreshTimeoutRunnable, 5000L);
    String str = CrashLoggingApplication.appName;
    // The result arrives through `CallLogCallback` with tag 1, distinct from the tag-0 callback
    // given to the adapter.
    CoreManager.fetchCallLog(CoreHelper.getCoreContext(), new CallLogCallback(this, (byte) 1));
  }

  @Override
  public final View onCreateView( LayoutInflater inflater,  ViewGroup viewGroup,  Bundle bundle) {
    inflater.getClass();
    String str = CrashLoggingApplication.appName;
    CallNotifier syslogStore = CoreHelper.getCoreContext().getCallNotifier();
    // Opening the log counts as seeing the missed calls, so the counter is reset and the
    // missed-call notification is cancelled before any view is built.
    syslogStore.missedCallCount = 0;
    syslogStore.cancelNotification(2, "Missed call");
    View inflate = inflater.inflate(R.layout.fragment_call_log, viewGroup, false);
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildView(inflate, R.id.recyclerView);
    if (recyclerView != null) {
      // The inflated root is the `SwipeRefreshLayout` itself, so it is passed both as the binding
      // root and as the swipe-refresh view.
      CallLogBinding callLogBinding = new CallLogBinding((SwipeRefreshLayout) inflate, recyclerView, (SwipeRefreshLayout)inflate);
      this.binding = callLogBinding;
      // A copy is taken so that later refills of `callLogs` never modify the store's own `calls`
      // list.
      this.callLogs = ListUtil.copyList(this.callLogManager.calls);
      CallLogBinding binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      RecyclerView recyclerView2 = binding.recyclerView;
      requireContext();
      recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
      if (layoutManager != null) {
        layoutManager.requestLayout();
      }
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      binding.recyclerView.setAdapter(new MultiTypeAdapter(requireContext(), this.callLogs, new CallLogCallback(this, (byte) 0)));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      binding.swipeRefresh.setOnRefreshListener(new TaggedDispatcher(this, (byte) 1));
      binding = this.binding;
      if (binding == null) {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      SwipeRefreshLayout root = binding.root;
      root.getClass();
      return root;
    } else {
      // A layout without the `recyclerView` child is reported through `Logger2.fail`, and the
      // fragment gets no view.
      Logger2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerView)));
      return null;
    }
  }
}
