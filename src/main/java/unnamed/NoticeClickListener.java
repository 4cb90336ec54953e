/*
 * Closes the full-screen notice screen, first reporting an unread notice to the store.
 */
package unnamed;

import android.view.View;
import ru.ixsarix.rodnayasvyaz3.ui.notices.FullScreenNoticeActivity;

/** Full-screen notice button (kind 4): marks the notice read and closes the screen. */
public final class NoticeClickListener implements View.OnClickListener {
    public final FullScreenNoticeActivity activity;
    public final NoticeStore store;
    public final byte kind;

    public NoticeClickListener(FullScreenNoticeActivity activity, NoticeStore store, byte kind) {
        this.activity = activity;
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only an unread notice is reported, so marking is not repeated for one already read. A
        // null notice skips the call, and the screen still closes.
        if (activity.notice != null && !activity.notice.read) store.markNoticeRead(activity.notice.uid);
        activity.finish();
    }
}
