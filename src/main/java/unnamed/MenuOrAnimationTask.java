package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Task with two uses chosen by mode, and the four fields hold different types for each
 * constructor. Mode 0 closes a sub-menu and then acts on the chosen item. Mode 1 starts a view
 * animation.
 */
public final class MenuOrAnimationTask implements Runnable {
    public final byte mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MenuOrAnimationTask(View view, ViewAnimation animation, Holder bounds, ValueAnimator valueAnimator) {
        this.mode = 1;
        this.first = view;
        this.second = animation;
        this.third = bounds;
        this.fourth = valueAnimator;
    }

    public MenuOrAnimationTask(MenuHolder menuHolder, MenuState menuState, CollapsibleView collapsibleView, MenuContainer menuContainer) {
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
                CollapsibleView collapsibleView = (CollapsibleView) this.second;
                MenuState menuState = (MenuState) this.first;
                if (menuState != null) {
                    // closeImmediately is raised only for this close and lowered right after, so
                    // other closes keep the normal behaviour.
                    menuWindow.closeImmediately = true;
                    menuState.menu.close(false);
                    menuWindow.closeImmediately = false;
                }
                // The item action, with flag 4, runs only for an enabled item that has a sub-menu.
                if (collapsibleView.isEnabled() && collapsibleView.hasSubMenu()) {
                    ((MenuContainer) this.third).performItemAction(collapsibleView, null, 4);
                    return;
                }
                return;
            default:
                // Start listeners are notified before the animator starts.
                Animations.dispatchStart((View) this.first, (ViewAnimation) this.second, (Holder) this.third);
                ((ValueAnimator) this.fourth).start();
                return;
        }
    }
}
