/*
 * One class serves two roles, picked by where an instance is registered; the kind byte is stored,
 * but neither method reads it.
 */
package unnamed;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Kind 19: pads a screen's root by the system bars' insets. Kind 22: the backend requests' error listener,
 * which has nothing left to do (ApiRequest.handleError already told the callback).
 */
public final class ErrorReporter implements Response.ErrorListener, OnApplyWindowInsetsListener {
    public final byte kind;

    public ErrorReporter(byte kind) {
        this.kind = kind;
    }

    /** Kotlin's error(): throws IllegalStateException with the message. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces any earlier padding; e.g. a top inset of 24 and a bottom inset of 48 give
        // padding 0, 24, 0, 48.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }
}
