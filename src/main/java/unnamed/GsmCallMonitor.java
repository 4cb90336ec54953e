/*
 * Below API 31 nothing is registered, so inCall stays false unless set elsewhere, and isActive
 * reports no call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/** Whether a call of the phone (not ours) is going on: the telephony call state, kept by PhoneStateCallback. */
public final class GsmCallMonitor {
    public final Logger3 logger = new Logger3("GsmCall", (byte) 15);
    public boolean inCall;

    public GsmCallMonitor(Context context) {
        if (Build.VERSION.SDK_INT < 31) return;
        try {
            context.getSystemService(TelephonyManager.class).registerTelephonyCallback(context.getMainExecutor(), new PhoneStateCallback(this));
        } catch (Exception e) {
            Logger3.warn(logger, "x: phone state not followed: " + e.getMessage());
        }
    }

    public boolean isActive() { return inCall; }
}
