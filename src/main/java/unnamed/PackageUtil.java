/*
 * Returns the installer package name reported by the PackageManager.
 */
package unnamed;

import android.content.Context;

/** The store this app was installed from (null when installed by other means). */
public final class PackageUtil {
    public static String currentPackage(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }
}
