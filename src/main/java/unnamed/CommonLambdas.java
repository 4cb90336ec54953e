/*
 * Applies the system bar and display cutout insets as the view's padding.
 */
package unnamed;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Shared small callbacks: kind 15 keeps a screen's content clear of the system bars. */
public final class CommonLambdas implements OnApplyWindowInsetsListener {
    public final byte kind;

    public CommonLambdas(byte kind) { this.kind = kind; }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Overwrites any padding the layout set on the view.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Consumed insets are not passed on to children, so they do not pad a second time.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Throws NullPointerException carrying the message.
     */
    public static void fail(String message) { throw new NullPointerException(message); }
}
