/*
 * Writes the time, thread name and full stack trace of an uncaught error to the crash file, then
 * passes the error on down the handler chain.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/** Writes an uncaught exception into the crash file (saved at the next start), then hands it on. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final LogFiles logFiles;
    /**
     * Captured at construction, before this handler is installed, so it holds whatever handled
     * crashes until then.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(LogFiles logFiles) { this.logFiles = logFiles; }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        LogFiles.write(logFiles.crashFile, new Date() + " crash in " + thread.getName() + "\n" + trace);
        // Null when no default handler existed; the error then stops here after being written.
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
