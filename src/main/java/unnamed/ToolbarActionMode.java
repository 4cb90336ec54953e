/*
 * Action mode shown in an ActionBarContextView. Title, subtitle, the title-optional flag and the
 * custom view are passed to the toolbar, while menu preparation, item clicks and teardown go to
 * the ActionModeCallback. The custom view is also kept through a WeakReference, so getCustomView
 * returns null once it is cleared or collected. A change of menu mode prepares the menu again and
 * then shows the overflow menu.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/** @noinspection ALL*/
public final class ToolbarActionMode extends ActionModeBase
    implements MenuCallback
{

    public Context context;
    public ActionModeCallback callback;
    public MenuBuilder menu;
    public ActionBarContextView toolbar;
    public WeakReference customViewRef;
    /**
     * Guards finish so onDestroyActionMode runs at most once.
     */
    public boolean finished;

    @Override
    public final void finish()
    {
        if(!finished)
        {
            finished = true;
            callback.onDestroyActionMode(this);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menubuilder, MenuItem menuitem)
    {
        // Assumes the callback's delegate is a ModeCallback; any other delegate type throws
        // ClassCastException here.
        return ((ModeCallback)callback.listener).onActionItemClicked(this, menuitem);
    }

    @Override
    public final View getCustomView()
    {
        View view;
        if(customViewRef != null)
            view = (View)customViewRef.get();
        else
            view = null;
        return view;
    }

    @Override
    public final MenuBuilder getMenu()
    {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater()
    {
        // Builds a new inflater on each call, using the toolbar's context.
        return new SupportMenuInflater(toolbar.getContext());
    }

    @Override
    public final CharSequence getSubtitle()
    {
        return toolbar.getSubtitle();
    }

    @Override
    public final CharSequence getTitle()
    {
        return toolbar.getTitle();
    }

    @Override
    public final void invalidate()
    {
        // Runs the callback's prepare step again on the same menu so it can update its items.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public final boolean isTitleOptional()
    {
        return toolbar.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view)
    {
        toolbar.setCustomView(view);
        WeakReference weakreference;
        if(view != null)
            weakreference = new WeakReference(view);
        else
            weakreference = null;
        customViewRef = weakreference;
    }

    @Override
    public final void onMenuModeChanged(MenuBuilder menubuilder)
    {
        // The menu is prepared before the overflow opens, so the overflow shows the updated items.
        invalidate();
        toolbar.showOverflowMenu();
    }

    @Override
    public final void setSubtitleRes(int i)
    {
        // Resolves the resource through the stored context, then takes the same path as
        // setSubtitle.
        setSubtitle(context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charsequence)
    {
        toolbar.setSubtitle(charsequence);
    }

    @Override
    public final void setTitleRes(int i)
    {
        setTitle(context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charsequence)
    {
        toolbar.setTitle(charsequence);
    }

    @Override
    public final void setTitleOptional(boolean flag)
    {
        // The flag is stored in the base class field and also passed to the toolbar.
        titleOptionalHint = flag;
        toolbar.setTitleOptional(flag);
    }
}
