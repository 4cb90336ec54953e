/*
 * attachBaseContext runs before onCreate, so the fields set here, all read from the base context,
 * are ready for CrashLoggingApplication's onCreate.
 */
package ru.ixsarix.rodnayasvyaz3;

import android.content.Context;
import ru.ixsarix.rs3.RsService;
import unnamed.CrashLoggingApplication;

/** The application the manifest names: supplies what CrashLoggingApplication's final onCreate and its readers need. */
public final class App extends CrashLoggingApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        activityClass = MainActivity.class;
        serviceClass = RsService.class;
        try {
            versionName = base.getPackageManager().getPackageInfo(base.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A failed package lookup leaves the version name "0" instead of stopping start-up.
            versionName = "0";
        }
        // appLabel, tag and TAG all receive the same app_name string.
        appLabel = tag = TAG = base.getString(R.string.app_name);
        appPackage = base.getPackageName();
    }
}
