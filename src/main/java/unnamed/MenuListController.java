/*
 * Both fields are public and start out null; nothing in this class sets them.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.appcompat.view.menu.MenuBuilder;

/** Presents a menu as a list: the menu shown and the inflater of its rows. */
public class MenuListController {
    public MenuBuilder menu;
    public LayoutInflater inflater;
}
