/*
 * Runs a notices-screen action: kind 0 ends the refresh with "timeout", and any other kind marks
 * each unread notice read through the repository.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.notices.NoticesFragment;

/** Notices screen: 0 the refresh timed out; 1 marks every unread notice read. */
public final class HostEntry implements Runnable {
    public final NoticesFragment fragment;
    public final byte kind;

    public HostEntry(NoticesFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            fragment.finishRefresh("timeout", false);
            return;
        }
        // Loops over a copy, so changes markNoticeRead makes to the notices list cannot break the
        // iteration.
        for (Notice notice : new java.util.ArrayList<>(fragment.noticeRepository.notices)) {
            if (!notice.read) fragment.noticeRepository.markNoticeRead(notice.uid);
        }
    }
}
