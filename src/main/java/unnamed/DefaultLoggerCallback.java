/*
 * One shared instance; each call prints one line to Logcat and returns Unit to the Kotlin caller.
 */
package unnamed;

import android.util.Log;

/** Default logger: writes (priority, tag, message) to the Android log. */
public final class DefaultLoggerCallback implements Callback2 {
    public static final DefaultLoggerCallback INSTANCE = new DefaultLoggerCallback();

    @Override
    public Object invoke(Object priority, Object tag, Object message) {
        // A priority that is not an Integer falls back to INFO; a null tag or message prints as
        // "null".
        Log.println(priority instanceof Integer ? (Integer) priority : Log.INFO, String.valueOf(tag), String.valueOf(message));
        return kotlin.Unit.INSTANCE;
    }
}
