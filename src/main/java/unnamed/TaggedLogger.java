/*
 * Implements PushLogger over Android's Log. Each level method maps to a Log priority and goes
 * through write, which filters by minPriority. withName and withTag return new loggers that keep
 * the same minimum.
 */
package unnamed;

import android.util.Log;

/** Writes to the Android log under a tag; messages below the minimum priority are dropped. */
public final class TaggedLogger implements PushLogger {
    public final String tag;
    public final byte minPriority;

    public TaggedLogger(String tag, byte minPriority) {
        this.tag = tag;
        this.minPriority = minPriority;
    }

    private void write(int priority, String msg, Throwable err) {
        // Compares against Log's constants. A minPriority of 4 (Log.INFO) keeps info, warn and
        // error and drops debug.
        if (priority >= minPriority) {
            // A throwable's stack trace is appended after a newline, so the message and trace go
            // out as one entry.
            Log.println(priority, tag, err == null ? msg : msg + '\n' + Log.getStackTraceString(err));
        }
    }

    @Override
    public void info(String msg) { write(Log.INFO, msg, null); }

    @Override
    public void debug(String msg) { write(Log.DEBUG, msg, null); }

    @Override
    public void error(String msg, Throwable err) { write(Log.ERROR, msg, err); }

    @Override
    public void warn(String msg, Throwable err) { write(Log.WARN, msg, err); }

    @Override
    public PushLogger withName(String name) {
        // Names nest: a logger tagged "net" given the name "io" logs under "net:io".
        return new TaggedLogger(tag + ':' + name, minPriority);
    }

    @Override
    public PushLogger withTag(Object tag) {
        // Replaces the tag entirely, and a null tag becomes "null".
        return new TaggedLogger(String.valueOf(tag), minPriority);
    }
}
