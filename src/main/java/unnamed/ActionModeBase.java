/*
 * Declares what a contextual action mode must provide: a way to finish it, its menu and menu
 * inflater, a custom view, a title and subtitle given as text or as a resource id, and an
 * optional-title flag. Subclasses supply every part.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;
import androidx.appcompat.view.menu.MenuBuilder;

/** A contextual action mode: its menu, title, subtitle and custom view. */
public abstract class ActionModeBase {
    /**
     * A plain field that sits beside the abstract isTitleOptional and setTitleOptional.
     */
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitleRes(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
