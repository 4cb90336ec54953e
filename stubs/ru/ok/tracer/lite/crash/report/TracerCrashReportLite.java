// Stand-in for the OK tracer lite crash reporter (ru.ok.tracer.lite.crash.report.TracerCrashReportLite).
package ru.ok.tracer.lite.crash.report;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class TracerCrashReportLite {
    public final List<String> pending = new ArrayList<>();

    /** Sends the collected reports (here: to the log) and drops them. */
    public static void a(TracerCrashReportLite tracer) {
        synchronized (tracer.pending) {
            for (String report : tracer.pending) {
                Log.e("TracerCrashReportLite", report);
            }
            tracer.pending.clear();
        }
    }

    /** Collects a report of the throwable under the tag and issue key. */
    public static void b(TracerCrashReportLite tracer, String tag, Throwable throwable, String issueKey) {
        synchronized (tracer.pending) {
            tracer.pending.add(tag + " [" + issueKey + "] " + Log.getStackTraceString(throwable));
        }
    }
}
