/*
 * Opens a device maker's autostart screen by explicit component, and falls back to the app's
 * details page in system settings when that fails. Every attempt goes through start, which logs
 * the intent or the error and returns whether it worked. getManufacturer lower-cases with the root
 * locale, so comparisons do not depend on the user's language.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import java.util.Locale;

/** The phone maker and its settings screens for autostart and battery (generic app settings as fallback). */
public final class DeviceInfo {
    static final Logger3 logger = new Logger3("Device", (byte) 15);

    public static String getManufacturer() { return Build.MANUFACTURER.toLowerCase(Locale.ROOT); }

    public static void log(String message) { Logger3.info(logger, message); }

    public static void logWarning(String message) { Logger3.warn(logger, message); }

    /** The maker's autostart screen (Xiaomi), else the app's settings. */
    public static void open(Context context) {
        if (!start(context, new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")))) openGenericSettings(context);
    }

    public static void openHuaweiSettings(Context context) {
        if (!start(context, new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")))) openGenericSettings(context);
    }

    public static void openGenericSettings(Context context) {
        // Its result is ignored; if this screen cannot open either, the failure is only logged.
        start(context, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
    }

    static boolean start(Context context, Intent intent) {
        try {
            // NEW_TASK lets this start from a context that is not an activity, such as a service
            // or the application.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            log("  -> " + intent);
            return true;
        } catch (Exception e) {
            logWarning("  x: " + e.getMessage());
            return false;
        }
    }
}
