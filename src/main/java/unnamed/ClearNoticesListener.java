/*
 * Handles the confirm button of the clear-notices dialog by wiping the fragment's notice store and
 * pushing an empty list to its listeners.
 */
package unnamed;

import android.content.DialogInterface;
import java.io.File;
import ru.ixsarix.rodnayasvyaz3.ui.notices.NoticesFragment;

/** "Clear notices" OK (kind 2): forgets every notice and its file; the next fetch starts after the newest one. */
public final class ClearNoticesListener implements DialogInterface.OnClickListener {
    public final NoticesFragment fragment;
    public final byte kind;

    public ClearNoticesListener(NoticesFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NoticeStore store = fragment.noticeRepository;
        // Stays 0 when there are no notices, and the stored cut-off is then left as it was.
        long newest = 0L;
        for (Notice notice : store.notices) {
            newest = Math.max(newest, notice.createdAt.getTime());
            new File(store.noticesDir, notice.uid + ".json").delete();
        }
        // Example: a newest notice at 5000 ms stores 6000.
        if (newest > 0L) store.preferences.prefs.setValue(newest + 1000L);
        // Cleared only after the loop, because the loop iterates this same list.
        store.notices.clear();
        Logger3.info(fragment.logger, "notices cleared");
        store.notifyUpdate(new java.util.ArrayList<>());
    }
}
