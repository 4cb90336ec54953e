/*
 * Runs one of two jobs packed into four Object slots, with the mode set by whichever constructor
 * was used. Mode 0 closes a given cascading menu state's menu and then performs a chosen item's
 * action on its menu. Mode 1 dispatches the start of a window-insets animation to a view and then
 * starts the matching ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class MenuOrAnimationTask implements Runnable {
    public final byte mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Slots hold view, animation, bounds and animator in that order, and mode 1 reads them back
     * the same way.
     */
    public MenuOrAnimationTask(View view, InsetsAnimation animation, WindowInsetsAnimationCompat.BoundsCompat bounds, ValueAnimator valueAnimator) {
        this.mode = 1;
        this.first = view;
        this.second = animation;
        this.third = bounds;
        this.fourth = valueAnimator;
    }

    /**
     * The slot order differs from the other constructor: holder goes in fourth, state in first,
     * item in second and menu in third, and run casts them back accordingly.
     */
    public MenuOrAnimationTask(MenuHolder menuHolder, MenuState menuState, MenuItemImpl collapsibleView, MenuBuilder menuContainer) {
        this.mode = 0;
        this.fourth = menuHolder;
        this.first = menuState;
        this.second = collapsibleView;
        this.third = menuContainer;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CascadingMenuWindow menuWindow = (CascadingMenuWindow) ((MenuHolder) this.fourth).popup;
                MenuItemImpl collapsibleView = (MenuItemImpl) this.second;
                MenuState menuState = (MenuState) this.first;
                if (menuState != null) {
                    // closeImmediately is raised only around closing the previous menu and cleared
                    // right after, so it affects just that close.
                    menuWindow.closeImmediately = true;
                    menuState.menu.close(false);
                    menuWindow.closeImmediately = false;
                }
                // The item's action runs only when the item is enabled and has a submenu, with the
                // flags value 4 passed through unchanged.
                if (collapsibleView.isEnabled() && collapsibleView.hasSubMenu()) {
                    ((MenuBuilder) this.third).performItemAction(collapsibleView, null, 4);
                    return;
                }
                return;
            default:
                // Listeners get the start callback before the animator begins producing progress.
                InsetsAnimationCallbacks.dispatchStart((View) this.first, (InsetsAnimation) this.second, (WindowInsetsAnimationCompat.BoundsCompat) this.third);
                ((ValueAnimator) this.fourth).start();
                return;
        }
    }
}
