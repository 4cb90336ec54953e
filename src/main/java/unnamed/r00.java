/*
 * The single entry point that turns on edge-to-edge drawing. It converts the app's inset config
 * into EdgeToEdge's style and then enables it.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Edge-to-edge display. */
public final class r00 {
    /** Draws the activity behind the system bars, with the given status bar style. */
    public static void a(ComponentActivity activity, WindowInsetsConfig statusBarStyle) {
        EdgeToEdge.enable(activity, statusBarStyle.toStyle());
    }
}
