/*
 * Keeps syslog entries as JSON files in a syslog directory under the app's data dir and posts
 * unsent ones to the server's /syslog endpoint. The constructor makes sure the directory exists,
 * then loads each readable, recent file into entries and notes whether any entry is unsent.
 * postNext picks the first unsent entry in list order, and post form-encodes it into a request.
 * The inFlight set keeps an entry from being sent twice.
 */
package unnamed;

import android.net.Uri;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import ru.ixsarix.rs3.SyslogInfo;

public final class SyslogQueue {
    public final File dir;
    /**
     * Caches a successful directory check, so later ensureDir calls skip the file system.
     */
    public boolean dirReady;
    /**
     * Set by loadEntries when any loaded entry is unsent; nothing in this class resets it to
     * false.
     */
    public boolean hasUnsent;
    public final Logger3 logger;
    public final CopyOnWriteArrayList<SyslogInfo> entries;
    /**
     * A concurrent set, so the add-and-check in post stays atomic even if post runs on several
     * threads.
     */
    public final java.util.Set<SyslogInfo> inFlight = java.util.concurrent.ConcurrentHashMap.newKeySet();
    public final TmsApiClient api;

    public SyslogQueue() {
        this.logger = new Logger3("Syslog.Man", (byte) 15);
        String str = CrashLoggingApplication.appName;
        this.dir = new File(CoreHelper.getAppContext().getDataDir(), "syslog");
        this.api = CoreHelper.getCoreContext().getAccountApi();
        this.entries = new CopyOnWriteArrayList<>();
        Logger3.debug(this.logger, "init");
        if (this.ensureDir()) {
            this.loadEntries();
        }
    }

    /**
     * mkdir creates only the last path level. Existence is checked again afterwards instead of
     * trusting its result, so a directory made elsewhere in between still counts. A failed check
     * is not cached and is retried on the next call.
     */
    public final boolean ensureDir() {
        if (this.dirReady) {
            return true;
        }
        File file = this.dir;
        if (file.exists()) {
            this.dirReady = true;
            return true;
        }
        Logger3.debug(this.logger, "mkdir(" + file.getName() + "): " + file.mkdir());
        boolean ok = file.exists();
        this.dirReady = ok;
        Logger3.info(this.logger, "syslog dir ok=" + ok);
        return this.dirReady;
    }

    /**
     * Reads each file as UTF-8 JSON into a SyslogInfo. A missing, empty or unparsable file is
     * logged by name and skipped, so one bad file does not stop the load. Results are appended to
     * entries, not swapped in, so a second call adds the same entries again.
     */
    public final void loadEntries() {
        Logger3.debug(this.logger, "load");
        if (!this.dir.exists()) {
            Logger3.info(this.logger, "syslog dir does not exists");
            return;
        }
        ArrayList<SyslogInfo> arrayList = new ArrayList<>();
        String[] names = this.dir.list();

        int entryCount = 0;
        int unsentEntryCount = 0;

        if (names != null) {
            for (String name : names) {
                File file = new File(this.dir, name);
                try {
                    if (!file.exists()) {
                        throw new Exception("not exists");
                    }
                    String text = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                    if (text.length() == 0) {
                        throw new Exception("no data");
                    }
                    SyslogInfo syslogInfo;
                    SyslogInfo.Companion.getClass();
                    // unparsable content is reported as invalid data
                    try {
                        syslogInfo = SyslogInfo.fromJson(new JSONObject(text));
                    } catch (Exception e) {
                        syslogInfo = null;
                    }
                    if (syslogInfo == null) {
                        throw new Exception("invalid data");
                    }
                    bd0 durations = j00.b;
                    // An entry that fails the three-day age check is logged as too old and its
                    // file deleted. It is skipped before the counters, so it never reaches
                    // entries.
                    if (j00.c(syslogInfo.getAge_UwyO8pc(), og0.N(3, DurationUnit.DAYS)) > 0) {
                        Logger3.warn(this.logger, "  x: too old [" + j00.g(syslogInfo.getAge_UwyO8pc()) + "] del:" + file.delete());
                        continue;
                    }

                    arrayList.add(syslogInfo);
                    entryCount++;
                    if (!syslogInfo.getSent()) {
                        this.hasUnsent = true;
                        unsentEntryCount++;
                    }
                } catch (Exception ex) {
                    Logger3.info(this.logger, name + ": " + ex.getMessage());
                }
            }
        }
        if (arrayList.size() > 1) {
            gl.O(arrayList, new ComparatorByte((byte) 16));
        }
        this.entries.addAll(arrayList);
        Logger3.debug(this.logger, "  -> " + entryCount + " entries loaded, " + unsentEntryCount + " unsent");
    }

    /**
     * Builds "key=value" pairs joined with "&", with the entry's fields form-encoded. The data map's pairs
     * follow the fixed fields in map iteration order. The entry is handed to the response handler.
     */
    public final void post(SyslogInfo entry) {
        Logger3.debug(this.logger, "post: " + entry);
        // This queue-and-entry handler is wrapped again with kind 8 when the request is sent
        // below.
        ResponseHandler handler = new ResponseHandler(this, entry, (byte) 3);
        TmsApiClient api = this.api;
        String appName = CrashLoggingApplication.appName;
        String appVersion = CrashLoggingApplication.versionName;

        if (appVersion != null) {
            TmsApiClient apiClient = api;

            ArrayList<String> params = CollectionBuilders.arrayListOf(new String[]{
                    "os=android",
                    "app=" + appVersion,
                    StringHelpers.concat("time=", Uri.encode(entry.getTimeStringUTC())),
                    StringHelpers.concat("module=", Uri.encode(entry.getModule())),
                    StringHelpers.concat("event=", Uri.encode(entry.getEvent())),
                    StringHelpers.concat("msg=", Uri.encode(entry.getMsg()))
            });
            // For example, data {screen=main menu} adds "screen=main%20menu", since Uri.encode
            // turns a space into %20.
            for (Map.Entry<String, String> dataEntry : entry.getData().entrySet()) {
                params.add(Uri.encode(dataEntry.getKey()) + "=" + Uri.encode(dataEntry.getValue()));
            }

            // an entry already on its way is not sent twice (postNext after another entry's answer)
            if (!inFlight.add(entry)) return;
            // The request is named postSyslog, and its body is the joined pairs:
            // "os=android&app=...&time=...&module=...&event=...&msg=..." followed by any data
            // pairs.
            apiClient.sendRequest(
                    "postSyslog",
                    1,
                    "/syslog",
                    ListUtils.joinToString(params, "&", null, null, null, 62),
                    new ResponseHandler(handler, entry, (byte) 8)
            );
            return;
        }
        og0.M("appVersionName");
        throw null;
    }

    /**
     * Posts at most one entry per call, the first unsent one in list order; with none unsent it
     * does nothing.
     */
    public final void postNext() {
        SyslogInfo postEntry = null;
        for (SyslogInfo e : this.entries) {
            if (!e.getSent()) {
                postEntry = e;
                break;
            }
        }
        if (postEntry != null) {
            post(postEntry);
        }
    }
}
