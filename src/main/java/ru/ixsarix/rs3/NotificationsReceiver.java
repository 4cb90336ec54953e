/*
 * Handles taps on notification buttons. It first makes sure the core exists, then reads the
 * notification id and tag from the extras and branches on the intent action. A notice action with
 * the read sub-action cancels that notice's notification, drops it from the shared notices map and
 * marks the notice read in the notification store. Answer and hang-up actions first dismiss the
 * call notification by remote address and cancel the notification id under both call labels. They
 * then clear or drop any pending push and answer or hang up the voip core's current call, if there
 * is one. Anything else is logged as unknown.
 */
package ru.ixsarix.rs3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import unnamed.CallStatus;
import unnamed.CoreHelper;
import unnamed.CoreManager;
import unnamed.CrashLoggingApplication;
import unnamed.Logger;
import unnamed.NoticeEntry;
import unnamed.CallNotifier;
import unnamed.LinphoneManager;

public final class NotificationsReceiver extends BroadcastReceiver {
    public final String logTag = "Not.Receiver";
    public final Logger logger = new Logger("Not.Receiver", (byte) 15);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ensures the application class is initialised
        String appName = CrashLoggingApplication.appName;
        // Runs before the null check, so the core is ensured even when the intent is null.
        CoreHelper.ensureCoreExists(this.logTag, false);
        Logger.info(logger, "action: " + (intent != null ? intent.getAction() : null));
        if (intent != null) {
            CoreManager core = CoreHelper.getCoreContext();
            CallNotifier syslog = core.getSyslogStore();
            Bundle intentExtras = intent.getExtras();
            // A missing extras bundle yields 0, and the call branch treats 0 as no id, so it skips
            // the id-based cancels.
            int notificationId = intentExtras != null ? intentExtras.getInt("NOTIFICATION_ID") : 0;
            Bundle intentExtras2 = intent.getExtras();
            String notificationTag = intentExtras2 != null ? intentExtras2.getString("NOTIFICATION_TAG") : null;
            // The tag is used only in log lines, so a missing tag is logged as empty rather than
            // null.
            if (notificationTag == null) {
                notificationTag = "";
            }
            String action = intent.getAction();
            if (action != null) {
                // The hash case only narrows the action to candidates. Each case re-checks with
                // equals, and a mismatch breaks out to the unknown-action warning at the end.
                switch (action.hashCode()) {
                    case -269424780:
                        if (action.equals("RS3.App.NOTICE_ACTION")) {
                            Bundle intentExtras3 = intent.getExtras();
                            String uid = intentExtras3 != null ? intentExtras3.getString("NOTICE_UID") : null;
                            // An absent uid becomes empty, so the map lookup, the removal and
                            // markNoticeRead all receive a non-null key.
                            if (uid == null) {
                                uid = "";
                            }
                            Bundle intentExtras4 = intent.getExtras();
                            String xAct = intentExtras4 != null ? intentExtras4.getString("RS3.App.NOTICE_EXTRA_ACTION") : null;
                            if (xAct == null) {
                                xAct = "";
                            }
                            Logger.info(this.logger, "notice action: id=" + notificationId + " tag=" + notificationTag + " uid=" + uid + " xAct=" + xAct);
                            // Only the read sub-action is handled. Both outcomes return, so notice
                            // actions never reach the trailing warning.
                            if (xAct.equals("RS3.App.NOTICE_ACTION_READ")) {
                                syslog.logInfo("Dismiss notice notification [" + this.logTag + "]: " + uid + " Notice");
                                HashMap noticeNotifications = syslog.notices;
                                // The notices map is keyed by uid and holds the notification id to
                                // cancel. The entry is removed after cancelling, so a second read
                                // for the same uid finds nothing and only logs.
                                NoticeEntry notice = (NoticeEntry) noticeNotifications.get(uid);
                                if (notice != null) {
                                    syslog.cancelNotification(notice.notificationId, "Notice");
                                    noticeNotifications.remove(uid);
                                } else {
                                    syslog.logInfo("No notification found for notice uid=" + uid);
                                }
                                // The notice is marked read even when no notification was found
                                // for the uid.
                                core.getNotificationStore().markNoticeRead(uid);
                                return;
                            } else {
                                Logger.warn(this.logger, "unknown xAction: " + xAct);
                                return;
                            }
                        }
                        break;
                    case -1382132498:
                    case 721082527:
                        // Both call actions share the address lookup, the dismiss step and the
                        // cancel step before they split into answer or hang-up.
                        if (action.equals("RS3.App.HANGUP_CALL_ACTION") || action.equals("RS3.App.ANSWER_CALL_ACTION")) {
                            Bundle intentExtras5 = intent.getExtras();
                            String remoteAddress = intentExtras5 != null ? intentExtras5.getString("REMOTE_ADDRESS") : null;
                            if (remoteAddress == null) {
                                remoteAddress = "";
                            }
                            Logger.info(this.logger, "call action: id=" + notificationId + " tag=" + notificationTag + " adr=" + remoteAddress);
                            Bundle intentExtras6 = intent.getExtras();
                            // The default only covers a missing key, so a missing bundle still
                            // needs the null fallback below.
                            String push = intentExtras6 != null ? intentExtras6.getString("PUSH_INFO", "") : null;
                            if (push == null) {
                                push = "";
                            }
                            if (push.length() > 0) {
                                Logger.info(this.logger, "  -> push=" + push);
                            }
                            LinphoneManager voip = core.voipCore;
                            if (remoteAddress.length() > 0) {
                                // The call notification is dismissed by address only when the
                                // extra carried one.
                                syslog.dismissCallNotification(this.logTag, remoteAddress);
                            }
                            // A non-zero id is cancelled under both the "Incoming call" and "Call"
                            // labels, which covers whichever one posted it.
                            if (notificationId != 0) {
                                syslog.cancelNotification(notificationId, "Incoming call");
                                syslog.cancelNotification(notificationId, "Call");
                            }
                            // The action is dispatched a second time. The hash of the hang-up case
                            // takes the else branch, and any other hash must match the answer
                            // string, or control falls through to the warning below.
                            String action2 = intent.getAction();
                            if (action2 != null) {
                                int hashCode = action2.hashCode();
                                if (hashCode != -1382132498) {
                                    if (hashCode == 721082527 && action2.equals("RS3.App.ANSWER_CALL_ACTION")) {
                                        // Answering a call that came with a push only clears the
                                        // stored push, while hang-up below drops it with Declined
                                        // status.
                                        if (push.length() > 0) {
                                            core.logInfo("Clear push [" + this.logTag + "]");
                                            core.pendingPush = null;
                                        }
                                        // The call is answered only if the voip core has a current
                                        // call, with answerState reset to 0 first. Without a call
                                        // the action silently returns.
                                        if (voip.getSurface() != null) {
                                            voip.answerState = 0;
                                            voip.answerCall();
                                            return;
                                        }
                                        return;
                                    }
                                } else if (action2.equals("RS3.App.HANGUP_CALL_ACTION")) {
                                    if (push.length() > 0) {
                                        core.dropPush(this.logTag, CallStatus.Declined);
                                    }
                                    // The suffixed tag marks the hang-up as coming from this
                                    // notification action, and the call is ended with Declined
                                    // status.
                                    if (voip.getSurface() != null) {
                                        voip.hangup2(this.logTag + ".HangupAction", CallStatus.Declined);
                                        return;
                                    }
                                    return;
                                }
                            }
                            Logger.warn(this.logger, "unknown action: " + intent + ".action");
                            return;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Reached when the action is null or when a hash case matched but the string did not.
            Logger.warn(logger, "  x: unknown action [" + intent.getAction() + "]");
        }
    }
}
