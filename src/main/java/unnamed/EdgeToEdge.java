/*
 * A single static entry that forwards the activity and style to r00.a.
 */
package unnamed;

import androidx.activity.ComponentActivity;

/** Edge-to-edge display (see r00). */
public final class EdgeToEdge {
    public static void enable(ComponentActivity activity, WindowInsetsConfig statusBarStyle) { r00.a(activity, statusBarStyle); }
}
