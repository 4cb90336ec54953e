/*
 * When clicked, tries to open the battery or power-saving settings for this app. It reads the
 * manufacturer string and, for two specific values, launches a vendor activity with the app's
 * package name and label, falling back to generic settings if the launch throws. A third value
 * uses its own helper. Any other manufacturer goes straight to generic settings. Each step is
 * logged through DeviceInfo.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class PowerSaverClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      Logger3 logger = LoggerRegistry.logger;
      String appName = CrashLoggingApplication.appName;
      Context globalContext = CoreHelper.getCoreContext().context;
      String packageName = CoreHelper.getAppInstance().getPackageName();
      // Throws NullPointerException if the package name is null.
      packageName.getClass();
      String appLabel = CrashLoggingApplication.appName;
      // The label must already be set; if it is not, an uninitialized-property error is thrown
      // before any settings screen is tried.
      if (appLabel == null) {
         Intrinsics.throwUninitializedPropertyAccess("appName");
         throw null;
      }
      DeviceInfo.log("Try to run power saver settings ...");
      String manufacturer = DeviceInfo.getManufacturer();
      manufacturer.getClass();
      // The comparison is exact and case-sensitive.
      if (manufacturer.equals("samsung")) {
         DeviceInfo.log("  -> is Samsung");
         DeviceInfo.log("Try launch Samsung battery activity ...");
         try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"));
            intent.putExtra("package_name", packageName);
            intent.putExtra("package_label", appLabel);
            intent.addFlags(268435456);
            globalContext.startActivity(intent);
            DeviceInfo.log("  -> ok");
            return;
         } catch (ActivityNotFoundException e) {
            DeviceInfo.logWarning("  x: activity not found");
         } catch (Exception e) {
            String format = Strings.concat("  X: ", e.getMessage());
            Logger3.error(LoggerRegistry.logger, format);
         }
         DeviceInfo.openGenericSettings(globalContext);
         return;
      }
      // The manufacturer is read again before each comparison rather than reused.
      manufacturer = DeviceInfo.getManufacturer();
      manufacturer.getClass();
      if (manufacturer.equals("xiaomi")) {
         DeviceInfo.log("  -> is Xiaomi");
         DeviceInfo.log("Try launch MIUI Power Keeper ...");
         try {
            ComponentName mIUIPowerKeeperComponentName = new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity");
            Intent intent = new Intent();
            intent.setComponent(mIUIPowerKeeperComponentName);
            intent.putExtra("package_name", packageName);
            intent.putExtra("package_label", appLabel);
            intent.addFlags(268435456);
            globalContext.startActivity(intent);
            DeviceInfo.log("  -> ok");
            return;
         } catch (ActivityNotFoundException e) {
            DeviceInfo.logWarning("  x: activity not found");
         } catch (Exception e) {
            String format = Strings.concat("  X: ", e.getMessage());
            Logger3.error(LoggerRegistry.logger, format);
         }
         DeviceInfo.openGenericSettings(globalContext);
         return;
      }
      manufacturer = DeviceInfo.getManufacturer();
      manufacturer.getClass();
      if (manufacturer.equals("huawei")) {
         DeviceInfo.log("  -> is Huawei");
         // For this vendor, no fallback is attempted here; its helper handles the whole step.
         DeviceInfo.openHuaweiSettings(globalContext);
         return;
      }
      // Reached only when none of the three manufacturer strings match.
      DeviceInfo.log("  -> is generic");
      DeviceInfo.openGenericSettings(globalContext);
   }
}
