/*
 * On each configuration change, reads the parent's background colour and, only when it differs
 * from the holder's, stores it and pushes it to every pending view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** Hidden view of a WindowInsetsHolder; passes background colour changes of its parent on. */
public final class InsetsView extends View {
    public final WindowInsetsHolder holder;
    public final ViewGroup parent;

    public InsetsView(WindowInsetsHolder holder, Context context, ViewGroup parent) {
        super(context);
        this.holder = holder;
        this.parent = parent;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Drawable background = parent.getBackground();
        // Only a ColorDrawable gives a colour; any other background, or none, counts as 0.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        if (holder.backgroundColor != color) {
            holder.backgroundColor = color;
            // Every element must be an AnimationListener, or the cast throws.
            for (Object listener : holder.pendingViews) {
                ((AnimationListener) listener).setColor(color);
            }
        }
    }
}
