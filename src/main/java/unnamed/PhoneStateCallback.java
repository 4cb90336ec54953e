/*
 * Listens for call-state changes, logs each one, and records in the owning GsmCallMonitor whether
 * the phone is ringing or off hook.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

public final class PhoneStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final GsmCallMonitor owner;

    public PhoneStateCallback(GsmCallMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallStateChanged(int state) {
        boolean addr;
        Logger3 log = this.owner.logger;

        // Ringing and off hook set the flag to true; idle sets it to false, and so does any
        // unknown state, which is logged as a warning.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE -> {
                Logger3.info(log, "Phone state is idle");
                addr = false;
            }

            case TelephonyManager.CALL_STATE_RINGING -> {
                Logger3.info(log, "Phone state is ringing");
                addr = true;
            }

            case TelephonyManager.CALL_STATE_OFFHOOK -> {
                Logger3.info(log, "Phone state is off hook");
                addr = true;
            }

            default -> {
                Logger3.warn(log, "Phone state is unexpected: " + state);
                addr = false;
            }
        }

        // Written on every callback, so the flag always reflects the latest reported state.
        this.owner.inCall = addr;
    }
}
