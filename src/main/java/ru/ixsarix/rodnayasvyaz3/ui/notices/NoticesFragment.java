/*
 * Lists notices from the app's notice store in a swipe-to-refresh RecyclerView and keeps the list
 * in sync while the fragment is visible. onCreateView builds the binding, an adapter over the
 * store, the refresh listener and a menu provider tied to the view lifecycle. onViewCreated
 * cancels all notice notifications and, if any notice is unread, posts markReadRunnable for five
 * seconds later. onResume registers storeListener with the store and refreshes when the last fetch
 * is over a minute old; onPause undoes the registration, ends any refresh and cancels the pending
 * mark-read. refreshNotices shows the spinner and arms a five-second timeout that finishRefresh
 * cancels.
 */
package ru.ixsarix.rodnayasvyaz3.ui.notices;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.CallLogBinding;
import unnamed.NoticeEntry;
import unnamed.ViewBindings;
import unnamed.MenuHandler;
import unnamed.NoticeStore;
import unnamed.CallNotifier;
import unnamed.UiActionHandler;
import unnamed.FinishRefreshRunnable;
import unnamed.HostEntry;
import unnamed.Logger2;
import unnamed.Durations;
import unnamed.DurationUnit;
import unnamed.ErrorListener;
import unnamed.Intrinsics;
import unnamed.TaggedDispatcher;
import unnamed.MultiTypeAdapter;
import androidx.fragment.app.FragmentActivity;
import unnamed.CoreHelper;
import unnamed.UtilsKt;
import unnamed.BaseFragment;
import unnamed.NoticesUpdater;
import unnamed.Logger3;

public final class NoticesFragment extends BaseFragment {
    public static final int STABLE = 0;
    /**
     * Taken from the app component at construction and also handed to the adapter, so list and
     * fragment work on the same store.
     */
    public final NoticeStore noticeRepository;
    /**
     * Present in the store's listener list only between onResume and onPause.
     */
    public final NoticesUpdater storeListener;
    /**
     * Posted by refreshNotices and removed by finishRefresh, so it runs only if the fetch has not
     * finished within 5 s.
     */
    public final HostEntry refreshTimeout;
    /**
     * Posted from onViewCreated when unread notices exist and removed in onPause, so leaving
     * within 5 s leaves them unread.
     */
    public final HostEntry markReadRunnable;
    public CallLogBinding binding;

    public NoticesFragment() {
        super("Notices");
        this.noticeRepository = CoreHelper.getAppComponent().getNotificationStore();
        this.storeListener = new NoticesUpdater(this, (byte) 1);
        this.refreshTimeout = new HostEntry(this, (byte) 0);
        this.markReadRunnable = new HostEntry(this, (byte) 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() throws a NullPointerException on a null inflater; the layout itself is
        // inflated with the fragment's own inflater.
        inflater.getClass();
        View inflated = this.getLayoutInflater().inflate(2131427401, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, 2131231275);
        if (recyclerView != null) {
            SwipeRefreshLayout srl = (SwipeRefreshLayout) inflated;
            // The SwipeRefreshLayout is the inflated root, so it is passed both as the binding's
            // root and as its swipeRefresh.
            this.binding = new CallLogBinding(srl, recyclerView, srl);
            this.requireContext();
            // requireContext throws IllegalStateException if the fragment is not attached.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            CallLogBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.recyclerView.setAdapter(new MultiTypeAdapter(
                    this.requireContext(),
                    this.noticeRepository,
                    new UiActionHandler(this, (byte) 9),
                    new ErrorListener(this, (byte) 3)));
            CallLogBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.swipeRefresh.setOnRefreshListener(new TaggedDispatcher(this, (byte) 11));
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                // Passing the view lifecycle owner removes the menu provider when the view is
                // destroyed, so re-creating the view does not stack providers.
                activity.addMenuProvider(new MenuHandler(this, (byte) 3), this.getViewLifecycleOwner());
            }
            CallLogBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SwipeRefreshLayout a = binding3.root;
            a.getClass();
            return a;
        }
        Logger2.fail("Missing required view with ID: ".concat(inflated.getResources().getResourceName(2131231275)));
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        Logger3 logger = this.logger;
        Logger3.debug(logger, "view created");

        // Cancels every notification listed in the notifier's map, then clears the map so none of
        // them is cancelled again.
        CallNotifier notifier = CoreHelper.getAppComponent().getCallNotifier();
        notifier.logDebug("Dismiss all notice notifications [notices]");
        HashMap notices = notifier.notices;
        for (Map.Entry entry : (Set<Map.Entry>) notices.entrySet()) {
            String key = (String) entry.getKey();
            NoticeEntry value = (NoticeEntry) entry.getValue();
            notifier.logDebug("  cancel " + key);
            notifier.cancelNotification(value.notificationId, "Notice");
        }
        notices.clear();

        // The store is marked read only after a delay, not at once.
        if (this.noticeRepository.hasUnreadNotices()) {
            Logger3.debug(logger, "has unread -> set all read via 5 sec");
            this.getHandler().postDelayed(this.markReadRunnable, 5000L);
        }
    }

    @Override
    public final void onPause() {
        Logger3.debug(this.logger, "pause");
        super.onPause();
        NoticeStore store = this.noticeRepository;
        store.getClass();
        NoticesUpdater listener = this.storeListener;
        listener.getClass();
        // Removing here pairs with the add in onResume, so the store does not call back into a
        // paused fragment.
        store.listeners.remove(listener);
        // An empty message and false end any spinner that is still showing; finishRefresh also
        // cancels the timeout.
        this.finishRefresh("", false);
        this.getHandler().removeCallbacks(this.markReadRunnable);
    }

    @Override
    public final void onResume() {
        Logger3.debug(this.logger, "resume");
        super.onResume();
        NoticeStore store = this.noticeRepository;
        store.getClass();
        NoticesUpdater listener = this.storeListener;
        listener.getClass();
        ArrayList listeners = store.listeners;
        // The contains check keeps the listener from being added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        NoticeStore noticeStore = CoreHelper.getAppComponent().getNotificationStore();
        noticeStore.getClass();
        UtilsKt provider = Durations.INSTANCE;
        // For example, a fetch 30 s ago gives no refresh and one 90 s ago refreshes; a
        // lastFetchTime of 0 gives an elapsed time far over a minute.
        long elapsed = System.currentTimeMillis() - noticeStore.lastFetchTime;
        // refresh when the last fetch is more than a minute old
        if (Durations.compare(Intrinsics.toDuration(elapsed, DurationUnit.MILLISECONDS), Intrinsics.intToDuration(1, DurationUnit.MINUTES)) > 0) {
            this.refreshNotices();
        }
    }

    @Override
    public final void onDestroyView() {
        Logger3.debug(this.logger, "destroy view");
        super.onDestroyView();
    }

    /**
     * E.g. (true, "") logs "end refresh: res=true" and (false, "timeout") logs "end refresh:
     * res=false msg=timeout".
     */
    public final void finishRefresh(String message, boolean success) {
        Logger3 logger = this.logger;
        String text = "end refresh: res=" + success + (message.length() == 0 ? "" : " msg=".concat(message));
        Logger3.debug(logger, text);
        // Cancelling the timeout first means it cannot fire again for a refresh that has already
        // ended.
        this.getHandler().removeCallbacks(this.refreshTimeout);
        Activity activity = this.getActivity();
        if (activity != null) {
            // runOnUiThread puts the view update on the main thread whichever thread called this;
            // without an activity the update is skipped and only logged.
            activity.runOnUiThread(new FinishRefreshRunnable(this, success, message));
        } else {
            Logger3.warn(logger, "  x: activity unavailable");
        }
    }

    public final void refreshNotices() {
        Logger3.debug(this.logger, "refresh notices");
        CallLogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The spinner shows at once; finishRefresh, called from the timeout or elsewhere, is what
        // ends it.
        binding.swipeRefresh.setRefreshing(true);
        this.getHandler().postDelayed(this.refreshTimeout, 5000L);
        // The fetch is started last, after the timeout is armed, so a fetch that never completes
        // still reaches the timeout.
        this.noticeRepository.fetchNotices();
    }
}
