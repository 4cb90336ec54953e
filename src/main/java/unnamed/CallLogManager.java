/*
 * Keeps an in-memory list of calls, stores calls as JSON files in a "calls" folder under the app's
 * data directory, and passes events to registered receivers. saveCall names each file after the
 * call's formatted start time. findDuplicate searches the in-memory list, and clearAll empties
 * both the list and the folder.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class CallLogManager {
    public boolean hasPending;

    public long lastSaveTime;

    public final Logger3 logger = new Logger3("CallLog.Man", (byte) 15);

    public final File callDir;

    /**
     * In-memory calls searched by findDuplicate and emptied by clearAll; saveCall does not add to
     * this list.
     */
    public final ArrayList calls;

    public final ArrayList receivers;

    /**
     * mkdirs leaves an existing folder untouched, so constructing again keeps files already saved.
     */
    public CallLogManager() {
        String appName = CrashLoggingApplication.appName;
        File dataDir = CoreHelper.getAppContext().getDataDir();
        this.callDir = new File(dataDir, "calls");
        this.callDir.mkdirs();
        this.calls = new ArrayList<>();
        this.receivers = new ArrayList<>();
    }

    /**
     * Calls every receiver in list order with the event type and call. The size is read once
     * before the loop, so receivers added during dispatch are not called this round.
     */
    public final void dispatchBroadcast(WriteOperation type, CallInfo info) {
        ArrayList receivers = this.receivers;
        int size = receivers.size();
        int i = 0;
        while (i < size) {
            Object item = receivers.get(i);
            i++;
            CoroutineBodyWithScope receiver = (CoroutineBodyWithScope) item;
            // A receiver's exception is logged as a warning and swallowed so the remaining
            // receivers still run.
            try {
                receiver.invoke(type, info);
            } catch (Exception e) {
                String message = e.getMessage();
                String text = "X: [broadcast." + type + "] " + message;
                Logger3.warn(this.logger, text);
            }
        }
    }

    /**
     * Memory state is reset before the disk is touched, so the list, lastSaveTime and hasPending
     * are cleared even when the folder is missing or a delete fails; the logged size is therefore
     * always 0.
     */
    public final void clearAll(String why) {
        String msg = "Clear [" + why + ", all=true]";
        Logger3 logger = this.logger;
        Logger3.info(logger, msg);
        this.lastSaveTime = 0L;
        int deleted = 0;
        this.hasPending = false;
        ArrayList calls = this.calls;
        calls.clear();
        Logger3.info(logger, "  = " + calls.size());
        File callDir = this.callDir;
        if (!callDir.exists()) {
            Logger3.warn(logger, "  x: call log dir does not exists");
            return;
        }

        String[] names = callDir.list();
        if (names != null) {
            for (String name : names) {
                File file = new File(callDir, name);
                // An entry that cannot be removed, such as a non-empty subfolder, is logged by
                // name and left out of the deleted count.
                if (file.delete()) {
                    ++deleted;
                } else {
                    Logger3.error(logger, "  delete(" + file.getName() + "): error");
                }
            }
        }

        Logger3.info(logger, "  " + deleted + " calls deleted");
    }

    /**
     * Returns the first stored call with exactly the same startedAt and an equal normalized remote
     * number, or null when none matches. startedAt is compared first, so numbers are normalized
     * only for calls at the same time.
     */
    public final CallInfo findDuplicate(CallInfo call) {
        int marker = CallConstants.value;
        String number = ResultUtils.normalizeNumber(call.remote);
        ArrayList calls = this.calls;
        int size = calls.size();
        int i = 0;
        while (i < size) {
            Object item = calls.get(i);
            i++;
            CallInfo other = (CallInfo) item;
            if (other.startedAt != call.startedAt) {
                continue;
            }
            int otherMarker = CallConstants.value;
            if (!ResultUtils.normalizeNumber(other.remote).equals(number)) {
                continue;
            }
            return other;
        }
        return null;
    }

    /**
     * Returns true only when the JSON reached x50.J without an exception. A startedAt of 0 or an
     * empty formatted timestamp throws inside the try, so the catch logs the call and file name
     * and returns false.
     */
    public final boolean saveCall(CallInfo call, boolean replace) {
        long startedAt = call.startedAt;
        String noName = null;
        File file = null;
        try {
            if (startedAt == 0L) {
                throw new Exception("no time");
            }
            String timestamp = CallNameFormatter.formatCallTime(new Date(startedAt));
            if (timestamp.length() == 0) {
                throw new Exception("no timestamp");
            }
            file = new File(this.callDir, timestamp.concat(".json"));
            // Calls whose start times format to the same text share one file; with replace false
            // the existing file wins and nothing is written.
            if (!replace && file.exists()) {
                return false;
            }
            String content = call.toJson().toString();
            x50.J(file, content);
            return true;
        } catch (Exception e) {
            String fileName = file != null ? file.getName() : noName;
            String text = "save call: " + call + " [" + fileName + "]";
            Logger3 logger = this.logger;
            Logger3.info(logger, text);
            Logger3.error(logger, "  x: " + e.getMessage());
            return false;
        }
    }
}
