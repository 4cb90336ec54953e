/*
 * Declares what a menu presenter offers: setting up for a menu, refreshing its views, handling
 * submenus and action views, and saving and restoring state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter {

    int getId();

    void onRestoreInstanceState(Parcelable savedState);

    Parcelable onSaveInstanceState();

    boolean flagActionItems();

    boolean expandItemActionView(MenuItemImpl item);

    boolean collapseItemActionView(MenuItemImpl item);

    void initForMenu(Context context, MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    /**
     * Takes appcompat's own MenuPresenter.Callback, not a type from this package.
     */
    void setCallback(androidx.appcompat.view.menu.MenuPresenter.Callback cb);

    void updateMenuView(boolean cleared);

}
