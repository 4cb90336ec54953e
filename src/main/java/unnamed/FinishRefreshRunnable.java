/*
 * Reads the binding and context from fragment when it runs, not when it is constructed.
 */
package unnamed;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import ru.ixsarix.rodnayasvyaz3.ui.notices.NoticesFragment;

/** On the UI thread: stops the notices spinner, shows the list again and a failure's message. */
public final class FinishRefreshRunnable implements Runnable {
    public final NoticesFragment fragment;
    public final boolean success;
    public final String message;

    public FinishRefreshRunnable(NoticesFragment fragment, boolean success, String message) {
        this.fragment = fragment;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        CallLogBinding binding = fragment.binding;
        // The binding may be null by the time this runs, and then nothing is done.
        if (binding == null) return;
        binding.swipeRefresh.setRefreshing(false);
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        // The whole list is redrawn, since which rows changed is not known here.
        if (adapter != null) adapter.notifyDataSetChanged();
        // The toast needs a failure, a non-empty message and an attached context. On success
        // message is never read, but on failure it must not be null.
        if (!success && message.length() > 0 && fragment.getContext() != null) Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
