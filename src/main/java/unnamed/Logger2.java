/*
 * Base of the app's loggers. It holds a tag and a kind, and its static helpers each write to the
 * Android log at a fixed priority, falling back to the tag App. It also acts as an insets listener
 * that pads a view by the system bars. fail and error(String) throw NullPointerException rather
 * than logging.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** App logger (tag) with the static log helpers; kind 11 pads a view by the system bars. */
public class Logger2 implements OnApplyWindowInsetsListener {
    public final String tag;
    public final byte kind;

    /**
     * A logger made this way has no tag, so its messages appear under App.
     */
    public Logger2(byte kind) { this(null, kind); }

    public Logger2(String tag, byte kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Applies the bars as padding whatever kind holds, replacing any padding set before, and
        // returns the insets as received, without consuming them.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    static void print(Logger2 logger, int priority, String message) {
        // A null logger or a null tag both fall back to App. String.valueOf turns a null message
        // into the text "null", because Log.println rejects a null message.
        Log.println(priority, logger != null && logger.tag != null ? logger.tag : "App", String.valueOf(message));
    }

    /**
     * The helpers below differ only in priority. debug, logDebug and logDebugRaw use DEBUG. info,
     * log, write, logInfo and logInfoRaw use INFO. warn and logWarn use WARN. error, logError and
     * logErrorRaw use ERROR.
     */
    public static void debug(Logger2 logger, String message) { print(logger, Log.DEBUG, message); }

    public static void logDebug(Logger2 logger, String message) { print(logger, Log.DEBUG, message); }

    public static void logDebugRaw(Logger2 logger, String message) { print(logger, Log.DEBUG, message); }

    public static void info(Logger2 logger, String message) { print(logger, Log.INFO, message); }

    public static void log(Logger2 logger, String message) { print(logger, Log.INFO, message); }

    /**
     * Uses the tag exactly as given, with no App fallback.
     */
    public static void log(String tag, String message) { Log.i(tag, String.valueOf(message)); }

    public static void debug(String tag, String message) { Log.d(tag, String.valueOf(message)); }

    public static void write(Logger2 logger, String message) { print(logger, Log.INFO, message); }

    public static void logInfo(Logger2 logger, String message) { print(logger, Log.INFO, message); }

    public static void logInfoRaw(Logger2 logger, String message) { print(logger, Log.INFO, message); }

    public static void warn(Logger2 logger, String message) { print(logger, Log.WARN, message); }

    public static void logWarn(Logger2 logger, String message) { print(logger, Log.WARN, message); }

    public static void error(Logger2 logger, String message) { print(logger, Log.ERROR, message); }

    public static void logError(Logger2 logger, String message) { print(logger, Log.ERROR, message); }

    public static void logErrorRaw(Logger2 logger, String message) { print(logger, Log.ERROR, message); }

    /** A required value (a bound view, a token) is missing. */
    public static void fail(String message) { throw new NullPointerException(message); }

    /**
     * Throws just as fail does; unlike error(Logger2, String), it writes nothing to the log.
     */
    public static void error(String message) { throw new NullPointerException(message); }
}
