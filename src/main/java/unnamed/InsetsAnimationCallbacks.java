/*
 * Finds callbacks stored as view tags and walks the view tree depth first, calling the hook for
 * one stage on each view that has a callback; the four public methods only pick the stage and pass
 * the matching argument.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import androidx.core.view.WindowInsetsAnimationCompat;
import java.util.List;

/** Hands inset animation stages to the callbacks set on a view and its descendants. */
public final class InsetsAnimationCallbacks {
    /**
     * Its x(t) is t³, so an input of 0.125 (t = 0.5) already gives about 0.91.
     */
    public static final PathInterpolator INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    public static InsetsAnimation.Callback getCallback(View view) {
        Object listener = view.getTag(2131231491);
        // A tag of any other type, or no tag, gives null.
        return listener instanceof LegacyInsetsListener ? ((LegacyInsetsListener) listener).callback : null;
    }

    /** Stage 0 prepare, 1 start, 2 progress, 3 end. */
    private static void dispatch(View view, int stage, InsetsAnimation animation, Object arg, List running) {
        InsetsAnimation.Callback callback = getCallback(view);
        if (callback != null) {
            // The parent's hook runs before its children's; arg must suit the stage (bounds for 1,
            // insets for 2) or the cast throws.
            if (stage == 0) callback.onPrepare(animation);
            else if (stage == 1) callback.onStart(animation, (WindowInsetsAnimationCompat.BoundsCompat) arg);
            else if (stage == 2) callback.onProgress((InsetsHolder) arg, running);
            else callback.onEnd(animation);
        }
        // A view without a callback is still searched, so callbacks deeper down still get the
        // stage.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatch(group.getChildAt(i), stage, animation, arg, running);
            }
        }
    }

    public static void dispatchPrepare(View view, InsetsAnimation animation) {
        dispatch(view, 0, animation, null, null);
    }

    public static void dispatchStart(View view, InsetsAnimation animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        dispatch(view, 1, animation, bounds, null);
    }

    public static void dispatchProgress(View view, InsetsHolder insets, List running) {
        dispatch(view, 2, null, insets, running);
    }

    public static void dispatchEnd(View view, InsetsAnimation animation) {
        dispatch(view, 3, animation, null, null);
    }
}
