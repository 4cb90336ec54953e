/*
 * Logs under tags prefixed with TRuntime. and sets tooltips through TooltipCompat.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/** Static logging and view helpers of the library code. */
public final class CommonUtils {
    public static void logError(String tag, String message, Throwable e) {
        Log.e("TRuntime." + tag, message, e);
    }

    public static void logDebug(String tag, String format, Object arg) {
        // The isLoggable check skips the String.format work when debug logging is off for the tag.
        if (Log.isLoggable("TRuntime." + tag, Log.DEBUG)) Log.d("TRuntime." + tag, String.format(format, arg));
    }

    /** Shows the text as the view's tooltip, or none when the text is empty. */
    public static void applyTooltip(View view, CharSequence text) {
        // Passing null removes any tooltip already set.
        TooltipCompat.setTooltipText(view, text == null || text.length() == 0 ? null : text);
    }
}
