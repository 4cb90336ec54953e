/*
 * Has one mutable field, the MenuBuilder for that level, which is null until set.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** One open level of a cascading menu. */
public final class MenuState {
    public MenuBuilder menu;
}
