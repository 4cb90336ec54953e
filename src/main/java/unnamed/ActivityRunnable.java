/*
 * Each time it runs, sets or clears the notices tab badge from the core's notification store.
 */
package unnamed;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import ru.ixsarix.rodnayasvyaz3.MainActivity;
import ru.ixsarix.rodnayasvyaz3.R;

/** Main screen on the UI thread (kind 4): the notices tab shows a badge while unread notices exist. */
public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public ActivityRunnable(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Without a binding the activity's views are gone or not built yet, so there is no tab to
        // mark.
        if (activity.binding == null) return;
        BottomNavigationView bottom = (BottomNavigationView) activity.binding.bottom;
        // With no number set, the badge shows as a plain dot, and calling this again reuses the
        // existing badge.
        if (CoreHelper.getCoreContext().getNotificationStore().hasUnreadNotices()) bottom.getOrCreateBadge(R.id.nav_notices);
        else bottom.removeBadge(R.id.nav_notices);
    }
}
