/*
 * Routes a notices update by kind. Kind 0 treats target as a MainActivity and posts an
 * ActivityRunnable with code 4 to its UI thread, ignoring the list. Any other kind treats target
 * as a NoticesFragment, logs the item count and ends its refresh, passing whether any items
 * arrived.
 */
package unnamed;

import java.util.List;

import ru.ixsarix.rodnayasvyaz3.MainActivity;
import ru.ixsarix.rodnayasvyaz3.ui.notices.NoticesFragment;

public final class NoticesUpdater {
    public final byte kind;
    public final Object target;

    public NoticesUpdater(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private void onEvent(NoticeEvent ev) {
    }

    public final void onUpdate(List items) {
        switch (kind) {
        case 0:
            MainActivity activity = (MainActivity) target;
            activity.runOnUiThread(new ActivityRunnable(activity, (byte) 4));
            return;

        default:
            NoticesFragment fragment = (NoticesFragment) target;

            Logger3.log(fragment.tag, "update: " + items.size());

            fragment.finishRefresh("", !items.isEmpty());
        }
    }
}
