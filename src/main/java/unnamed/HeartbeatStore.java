/*
 * Each user agent maps to a sorted set of day strings. store, collectEntries and clear are
 * synchronized on the store, and tasks is a single-thread executor that runs submitted work one
 * job at a time, in order.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Days of use per user agent; changes run one at a time on tasks. */
public final class HeartbeatStore {
    public final ExecutorService tasks = Executors.newSingleThreadExecutor();
    public final Map<String, TreeSet<String>> days = new HashMap<>();

    public static String formatDate(long millis) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. UTC keeps
        // the day independent of the device's time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public final synchronized ArrayList<HeartbeatEntry> collectEntries() {
        ArrayList<HeartbeatEntry> entries = new ArrayList<>();
        for (Map.Entry<String, TreeSet<String>> entry : this.days.entrySet()) {
            // Each set is copied into a new list, so entries do not change with later stores;
            // yyyy-MM-dd strings sort by date.
            entries.add(new HeartbeatEntry(entry.getKey(), new ArrayList<>(entry.getValue())));
        }
        return entries;
    }

    public final synchronized void clear() {
        this.days.clear();
    }

    /** A day is stored once, under one agent only. */
    public final synchronized void store(String agent, String day) {
        // Any agent already holding the day blocks the add.
        for (TreeSet<String> set : this.days.values()) {
            if (set.contains(day)) {
                return;
            }
        }
        TreeSet<String> set = this.days.get(agent);
        if (set == null) {
            set = new TreeSet<>();
            this.days.put(agent, set);
        }
        set.add(day);
    }
}
