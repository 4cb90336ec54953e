/*
 * Only boot-completed and package-replaced broadcasts start the service; any other action is
 * logged and ignored.
 */
package ru.ixsarix.rs3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import unnamed.Logger;

/** After a device boot or an app update, starts RsService in the foreground ("StartForeground"). */
public final class BootReceiver extends BroadcastReceiver {
    private final Logger logger = new Logger("Boot", (byte) 15);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        Logger.info(logger, "received: " + action);
        if (!Intent.ACTION_BOOT_COMPLETED.equals(action) && !Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) return;
        Intent service = new Intent(context, RsService.class).setAction("start").putExtra("StartForeground", true);
        try {
            // ContextCompat uses startForegroundService on API 26 and later and startService
            // below; an exception from starting is logged, not thrown, so a refused start does not
            // crash the receiver.
            ContextCompat.startForegroundService(context, service);
        } catch (Exception e) {
            Logger.error(logger, "  X: " + e);
        }
    }
}
