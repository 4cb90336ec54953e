/*
 * Ends a stalled pull-to-refresh on the call-history screen, or reloads the shown list from the
 * call log manager's calls. It does nothing once the fragment's binding is null, so it is harmless
 * when it runs after the view is gone.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.calllog.CallLogFragment;

/** Call history: 0 the fetch took too long (stop the spinner); 1 show the store's calls again (the adapter's list is refilled). */
public final class RefreshTimeoutRunnable implements Runnable {
    public final CallLogFragment fragment;
    public final byte kind;

    public RefreshTimeoutRunnable(CallLogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        CallLogBinding binding = fragment.binding;
        if (binding == null) return;
        if (kind == 0) {
            Logger3.warn(fragment.logger, "  x: refresh timeout");
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        // The fragment's list is refilled in place rather than replaced, and the adapter is then
        // told to refresh.
        fragment.callLogs.clear();
        fragment.callLogs.addAll(fragment.callLogManager.calls);
        CallListAdapter adapter = (CallListAdapter) binding.recyclerView.getAdapter();
        if (adapter != null) adapter.refresh();
    }
}
