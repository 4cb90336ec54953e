/*
 * Serves a menu's non-action items to a list, hiding the item that is currently expanded.
 * excludedIndex holds that item's position among the non-action items, or -1. getCount drops one
 * when an item is hidden, and getItem shifts positions at or past it up by one, so the hidden slot
 * is skipped. notifyDataSetChanged works out the index again before telling observers, so the
 * count and positions agree with the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import java.util.ArrayList;

public final class ExcludingListAdapter extends BaseAdapter {
    public final MenuListController owner;
    public int excludedIndex;

    public ExcludingListAdapter(MenuListController owner) {
        this.excludedIndex = -1;
        this.owner = owner;
        this.updateExcludedIndex();
    }

    public final void updateExcludedIndex() {
        final MenuBuilder menu = this.owner.menu;

        final MenuItemImpl expanded = menu.getExpandedItem();

        if (expanded != null) {
            // Flags action items first, so the non-action list searched below is current.
            menu.flagActionItems();
            final ArrayList items = menu.getNonActionItems();
            final int size = items.size();
            for (int i = 0; i < size; ++i) {
                // Compares by identity: only the exact expanded item object is hidden.
                if (items.get(i) == expanded) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }

        this.excludedIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(final int pos) {
        final MenuListController excl = this.owner;
        MenuBuilder menu = excl.menu;

        menu.flagActionItems();
        ArrayList list = menu.getNonActionItems();

        final int excluded = this.excludedIndex;
        if (excluded >= 0) {
            // With excludedIndex 2, list position 2 maps to item 3, and positions 0 and 1 are
            // unchanged.
            if (pos >= excluded) {
                return (MenuItemImpl) list.get(pos + 1);
            }
        }

        return (MenuItemImpl) list.get(pos);
    }

    @Override
    public final long getItemId(final int id) {
        return (long) id;
    }

    @Override
    public final View getView(final int pos, final View convView, final ViewGroup parent) {
        View view = convView;
        if (convView == null) {
            // Inflates only when no view can be reused; passing parent with false supplies layout
            // params without attaching.
            view = this.owner.inflater.inflate(2131427344, parent, false);
        }

        ((ListMenuItemView) view).initialize(this.getItem(pos), 0);
        return view;
    }

    @Override
    public final int getCount() {
        MenuBuilder cont = this.owner.menu;
        cont.flagActionItems();

        int size = cont.getNonActionItems().size();
        int i = this.excludedIndex;
        if (i >= 0) {
            --size;
        }

        return size;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputed before super so observers that query the count already see the new hidden
        // position.
        this.updateExcludedIndex();
        super.notifyDataSetChanged();
    }
}
