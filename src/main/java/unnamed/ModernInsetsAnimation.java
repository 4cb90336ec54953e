/*
 * Adapts the platform WindowInsetsAnimation.Callback to InsetsAnimation.Callback. Each platform
 * animation is mapped to one InsetsAnimation, kept in animations from its first event until onEnd.
 * The callback therefore sees the same object through prepare, start, progress and end, and every
 * event refreshes that object's progress from the platform fraction before forwarding.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import androidx.core.view.WindowInsetsAnimationCompat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** API 30 and up: passes the platform inset animations of a view to an InsetsAnimation.Callback. */
public final class ModernInsetsAnimation extends WindowInsetsAnimation.Callback {
    public final InsetsAnimation.Callback callback;
    public final HashMap<WindowInsetsAnimation, InsetsAnimation> animations = new HashMap<>();

    public ModernInsetsAnimation(InsetsAnimation.Callback callback) {
        // DISPATCH_MODE_STOP keeps the platform from passing these animation events on to the
        // view's children.
        super(DISPATCH_MODE_STOP);
        this.callback = callback;
    }

    public static void setCallback(View view, InsetsAnimation.Callback callback) {
        // A null callback clears the view's callback instead of wrapping null.
        view.setWindowInsetsAnimationCallback(callback == null ? null : new ModernInsetsAnimation(callback));
    }

    /**
     * Looks up or creates the wrapper. Type mask, interpolator and duration are copied only on
     * creation, while progress is re-read on every call.
     */
    private InsetsAnimation wrap(WindowInsetsAnimation platform) {
        InsetsAnimation animation = animations.get(platform);
        if (animation == null) {
            animation = new InsetsAnimation(platform.getTypeMask(), platform.getInterpolator(), platform.getDurationMillis());
            animations.put(platform, animation);
        }
        animation.state.setProgress(platform.getFraction());
        return animation;
    }

    @Override
    public void onPrepare(WindowInsetsAnimation animation) {
        callback.onPrepare(wrap(animation));
    }

    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        callback.onStart(wrap(animation), WindowInsetsAnimationCompat.BoundsCompat.toBoundsCompat(bounds));
        // The bounds go back to the platform unchanged, so the wrapped callback cannot alter them.
        return bounds;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
        ArrayList<InsetsAnimation> list = new ArrayList<>();
        for (WindowInsetsAnimation animation : running) {
            // Wrapping every running animation brings each one's progress up to date before the
            // callback sees the insets.
            list.add(wrap(animation));
        }
        callback.onProgress(new InsetsHolder(insets), list);
        // The insets go back to the platform unchanged.
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        callback.onEnd(wrap(animation));
        // Removed only after the callback, so the callback still gets the mapped object; removal
        // keeps the map from growing with finished animations.
        animations.remove(animation);
    }
}
