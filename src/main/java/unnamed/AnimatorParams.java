/*
 * A mutable store of size, margins, visibility, background, translation and alpha, plus the holder
 * of the attached view, if there is one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** Layout and look of one protection view, kept even while no view is attached. */
public final class AnimatorParams {
    public int width;
    public int height;
    public EdgeInsets margins;
    public boolean visible;
    public Drawable background;
    public float translationX;
    public float translationY;
    public float alpha;
    public ViewLayoutHolder viewHolder;
}
