/*
 * Registered as lifecycle callbacks, it keeps current as the resumed activity, or null when none
 * is resumed. It reports each change to the application component once that component exists.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Knows the activity in front and tells the core when it changes. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public Activity current;

    private void changed(Activity activity) {
        current = activity;
        // Until the application component exists, the change is only recorded in current.
        if (CrashLoggingApplication.appComponent != null) CrashLoggingApplication.appComponent.onActivityChanged(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) { changed(activity); }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the activity in front can clear current, so a late pause from an older activity
        // never wipes a newer one.
        if (current == activity) changed(null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
