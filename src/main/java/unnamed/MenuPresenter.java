package unnamed;

import android.content.Context;
import android.os.Parcelable;

/**
 * Presenter contract for a MenuBuilder: initForMenu binds it to a context and menu, and saved
 * state round-trips through the Parcelable methods.
 */
public interface MenuPresenter {

    int getId();

    void onRestoreInstanceState(Parcelable savedState);

    Parcelable onSaveInstanceState();

    boolean flagActionItems();

    boolean expandItemActionView(CollapsibleView item);

    boolean collapseItemActionView(CollapsibleView item);

    void initForMenu(Context context, MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void setCallback(PresenterCallback cb);

    void updateMenuView(boolean cleared);

}
