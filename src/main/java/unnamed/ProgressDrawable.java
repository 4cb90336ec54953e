/*
 * progress is a public field that can be set directly; getProgress just returns it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable showing a progress value. */
public abstract class ProgressDrawable extends Drawable {
    public float progress;

    public float getProgress() {
        return progress;
    }
}
