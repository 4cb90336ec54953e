/*
 * Keeps notices in memory and as one JSON file per notice in a notices folder under the data
 * directory, reading those files back at construction. New notices come from addNotice, which
 * skips known uids, saves, re-sorts and broadcasts, or from fetchNotices, which asks the API for
 * the span since the newest known notice and hands the reply to a ResultDispatcher bound to this
 * store. Listeners in the listeners list are called in order, each inside its own try so one
 * failure does not stop the rest.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ru.ixsarix.rodnayasvyaz3.ui.notices.NoticesFragment;

public final class NoticeStore
{
    /**
     * Set to wall-clock milliseconds just before a request is sent; it stays unchanged when the
     * interval check skips the request.
     */
    public long lastFetchTime;
    public final Logger3 logger = new Logger3("Notice.Man", (byte) 15);
    public final CrashReporter preferences;
    public final zh1 apiProvider;
    public final File noticesDir;
    /**
     * Sorted with ComparatorByte kind 10 after loading and after each addNotice; lookups scan it
     * linearly by uid.
     */
    public final ArrayList<Notice> notices;
    /**
     * Both broadcasts read this list by index. For errors, a listener of kind 0 is skipped.
     */
    public final ArrayList<NoticesUpdater> listeners;

    public NoticeStore()
    {
        // reading the static field initializes the application class first
        String tag = CrashLoggingApplication.tag;
        preferences = CoreHelper.getCrashReporter();
        IndexedProvider provider = new IndexedProvider((byte) 20);
        apiProvider = new zh1(provider);
        noticesDir = new File(CoreHelper.getContext().getDataDir(), "notices");
        notices = new ArrayList<>();
        listeners = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, and the loop then treats
        // that as no files.
        File[] files = noticesDir.listFiles();
        // the notices saved by earlier runs
        for (File file : files != null ? files : new File[0]) {
            // Each file is parsed on its own: a read or JSON failure is logged with the file name,
            // and only that file is skipped.
            try {
                notices.add(NoticeParser.parse(new JSONObject(kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8))));
            } catch (Exception e) {
                Logger3.error(logger, "  X: " + file.getName() + " " + e.getMessage());
            }
        }
        // Sorting is skipped for zero or one notice.
        if (notices.size() > 1) gl.O(notices, new ComparatorByte((byte) 10));
    }

    /**
     * A notice whose uid is already held is ignored. Otherwise it is appended, written without
     * overwriting an existing file, re-sorted and broadcast.
     */
    public final void addNotice(Notice notice) {
        Logger3.debug(this.logger, "append notice (push received): " + notice);
        Notice sameNotice = this.findSameNotice(notice);
        if (sameNotice != null) {
            Logger3.info(this.logger, "  x: exists");
            return;
        }

        this.notices.add(notice);
        // If the folder cannot be created, the notice stays in memory only and is absent after the
        // next construction.
        if (this.ensureNoticesDir()) {
            boolean saved = this.saveNotice(notice, false);
            Logger3.debug(this.logger, "save notice: " + saved);
        }

        if (this.notices.size() > 1) {
            gl.O(this.notices, new ComparatorByte((byte) 10));
        }

        // Listeners receive only the new notice, not the whole list.
        this.notifyUpdate(kotlin.collections.CollectionsKt.listOf(notice));
    }

    /**
     * Only listeners whose kind is not 0 react. Their target is cast to NoticesFragment, the error
     * is logged, and finishRefresh gets the error text and false.
     */
    public final void notifyError(NoticeError error)
    {
        // The size is read once, so a listener added during the loop is not called in this pass.
        int size = this.listeners.size();

        for (int index = 0; index < size; ++index)
        {
            NoticesUpdater item = this.listeners.get(index);

            try
            {
                switch (item.kind)
                {
                    case 0:
                        continue;
                    default:
                        // A target of another type throws ClassCastException, which the catch
                        // below logs before the loop continues.
                        NoticesFragment fragment = (NoticesFragment) item.target;
                        Logger3.error(fragment.logger, "error: " + error);
                        fragment.finishRefresh(error.toString(), false);
                        continue;
                }
            }
            catch (Exception e)
            {
                String s = "X: [broadcast:error] " + e.getMessage();
                Logger3.error(this.logger, s);
            }
        }
    }

    /**
     * Passes the same list object to every listener's onUpdate. fetchNotices sends an empty list
     * when it skips a request.
     */
    public final void notifyUpdate(List<Notice> list)
    {
        int size = this.listeners.size();

        for (int index = 0; index < size; ++index)
        {
            NoticesUpdater item = this.listeners.get(index);

            try
            {
                item.onUpdate(list);
            }
            catch (Exception e)
            {
                String s = "X: [broadcast:update] " + e.getMessage();
                Logger3.error(this.logger, s);
            }
        }
    }

    /**
     * Returns true if the folder exists or mkdir creates it. The second exists check decides the
     * result, so a folder made by another path in the meantime also counts.
     */
    public final boolean ensureNoticesDir() {
        File dir = this.noticesDir;
        if (!dir.exists()) {
            Logger3.debug(this.logger, "mkdir(" + dir.getName() + "): " + dir.mkdir());
            if (!dir.exists()) {
                Logger3.error(this.logger, "notices dir does not exists");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first held notice with an equal uid, or null. A null argument throws at getClass
     * before the scan.
     */
    public final Notice findSameNotice(Notice notice) {
        notice.getClass();
        int size = this.notices.size();

        for (int index = 0; index < size; ++index) {
            Notice item = this.notices.get(index);
            if (item.uid.equals(notice.uid)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Same uid scan by plain id. An empty id returns null without scanning, and a null id throws
     * at getClass.
     */
    public final Notice findNoticeById(String noticeId) {
        noticeId.getClass();
        if (noticeId.length() == 0) {
            return null;
        }

        Notice found = null;
        int size = this.notices.size();

        for (int index = 0; index < size; ++index) {
            Notice item = this.notices.get(index);
            if (item.uid.equals(noticeId)) {
                found = item;
                break;
            }
        }

        return found;
    }

    /**
     * True as soon as any held notice has read false; false for an empty list.
     */
    public final boolean hasUnreadNotices() {
        if (this.notices.isEmpty()) {
            return false;
        }

        int size = this.notices.size();

        for (int index = 0; index < size; ++index) {
            Notice item = this.notices.get(index);
            if (!item.read) {
                return true;
            }
        }

        return false;
    }

    /**
     * Picks the start of the request window, logs the window, and skips the request when the
     * window is under a minute. Otherwise it records lastFetchTime and requests notices between
     * the start and now.
     */
    public final void fetchNotices() {
        SharedPrefValue y = this.preferences.prefs;
        long lastDateMs;

        if (!this.notices.isEmpty()) {
            Iterator<Notice> iterator = this.notices.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // Finds the newest createdAt by a full scan, so the result does not depend on the sort
            // order.
            long latest = iterator.next().createdAt.getTime();
            while (iterator.hasNext()) {
                long time = iterator.next().createdAt.getTime();
                if (latest < time) {
                    latest = time;
                }
            }
            // One second past the newest notice, so that notice is not requested again. For
            // example, a newest notice at 10,000 ms gives a start of 11,000 ms.
            lastDateMs = latest + 1000L;
        } else {
            // With no notices held, the stored time is used only if it is positive. readLong is
            // called twice, once for the test and once for the value.
            long savedDateMs = new Date(y.readLong()).getTime();
            if (savedDateMs > 0L) {
                lastDateMs = new Date(y.readLong()).getTime();
            } else {
                // fall back to the last 100 days
                lastDateMs = System.currentTimeMillis() - 8640000000L;
            }
        }

        Date date = new Date(lastDateMs);
        Date now = new Date();

        bd0 durations = j00.b;
        // The window length in milliseconds goes to og0.O with DurationUnit.MILLISECONDS, and that
        // value is both logged and compared below. For example, a newest notice 30 s old gives a
        // 29 s window, and no request is sent.
        long diff = og0.O(now.getTime() - date.getTime(), DurationUnit.MILLISECONDS);
        String message = Strings.concat("refresh notices from ", CallNameFormatter.formatDate(date),
                " [", j00.g(diff), "]");
        Logger3.debug(this.logger, message);

        // skip the request when less than a minute has passed since the newest notice
        if (j00.c(diff, og0.N(1, DurationUnit.MINUTES)) < 0) {
            Logger3.info(this.logger, "  x: too small interval [" + j00.g(diff) + "]");
            // Listeners are still called in the skipped case, with an empty list.
            this.notifyUpdate(kotlin.collections.CollectionsKt.emptyList());
            return;
        }

        // Recorded only when a request is actually sent.
        this.lastFetchTime = System.currentTimeMillis();
        TmsApiClient api = (TmsApiClient) this.apiProvider.getValue();
        ResultDispatcher dispatcher = new ResultDispatcher(this, (byte) 3);
        // The query runs from the start date to now, both formatted by TmsApiClient.formatDate.
        // The last argument is a kind 8 ResultDispatcher wrapping a kind 3 one that holds this
        // store.
        api.request("getNotices", 0, "/notices",
                StringConcat.concat("from=", TmsApiClient.formatDate(date), "&to=", TmsApiClient.formatDate(now)),
                new ResultDispatcher(dispatcher, (byte) 8));
    }

    /**
     * Writes the notice as uid.json. With override false, an existing file is kept and false is
     * returned.
     */
    public final boolean saveNotice(Notice notice, boolean override) {
        File file = new File(this.noticesDir, notice.uid.concat(".json"));

        try {
            if (override || !file.exists()) {
                String json = notice.toJson().toString();
                json.getClass();
                // True is returned once this write returns. Any exception from serializing or
                // writing is logged with the file name and yields false.
                x50.J(file, json);
                return true;
            }
        } catch (Exception e) {
            String fileName = file.getName();
            Logger3.debug(this.logger, "save notice: " + notice + " -> " + fileName);
            Logger3.error(this.logger, "  X: " + e.getMessage());
        }

        return false;
    }

    /**
     * Sends a one-element id list to markNoticesRead. This method changes no notice itself;
     * NoticeReadCallback receives the store and the id.
     */
    public final void markNoticeRead(String noticeId) {
        noticeId.getClass();
        Logger3.debug(this.logger, "set notice read: " + noticeId);
        TmsApiClient api = (TmsApiClient) this.apiProvider.getValue();
        List ids = kotlin.collections.CollectionsKt.listOf(noticeId);
        api.markNoticesRead(ids, new NoticeReadCallback(this, noticeId, (byte) 1));
    }
}
