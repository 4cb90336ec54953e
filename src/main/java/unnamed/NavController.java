/*
 * Forwards every call to an androidx NavController. c and navigate both navigate to a destination
 * id with arguments and options. d, e and navigateUp all call navigateUp. navigateBack pops the
 * back stack and is false when nothing was popped. b, backStack and backQueue are one shared
 * BackQueue instance, so all three names see the same object.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;

/** The navigation controller of a nav host. */
public final class NavController {
    public final androidx.navigation.NavController controller;
    /** The back stack, under the names its callers use. */
    public final BackQueue b = new BackQueue();
    public final BackQueue backStack = b;
    public final BackQueue backQueue = b;

    public NavController(androidx.navigation.NavController controller) { this.controller = controller; }

    public void c(int destinationId, Bundle args, NavOptions options) { controller.navigate(destinationId, args, options); }

    public void navigate(int destinationId, Bundle args, NavOptions options) { controller.navigate(destinationId, args, options); }

    /** Up; false when there is nothing to go back to. */
    public boolean d() { return controller.navigateUp(); }

    public boolean e() { return controller.navigateUp(); }

    public boolean navigateUp() { return controller.navigateUp(); }

    public boolean navigateBack() { return controller.popBackStack(); }

    /**
     * An inner class, so it reads the enclosing controller. Each call builds a new kr0 around the
     * current entry, so two calls give distinct objects.
     */
    public final class BackQueue {
        /** The current entry, or null. */
        public kr0 f() {
            NavBackStackEntry entry = controller.getCurrentBackStackEntry();
            return entry != null ? new kr0(entry) : null;
        }

        /**
         * current and lastOrNull both return f(): the top entry, or null when the stack is empty.
         */
        public BackStackEntry current() { return f(); }

        public BackStackEntry lastOrNull() { return f(); }
    }
}
