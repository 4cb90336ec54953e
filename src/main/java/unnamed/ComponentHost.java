/*
 * Bundles a component's saved-state controller, its context listener set and its context host with
 * the last saved Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/** A component with saved state, context listeners and the host that gives it a context. */
public class ComponentHost {
    public final SavedStateController savedStateController = new SavedStateController();
    public final ContextListenerSet contextListeners = new ContextListenerSet();
    public final Host host = new Host();
    public Bundle savedState;
    /** Set once saved-state handles may be created for this component. */
    public boolean savedStateHandlesEnabled;

    public static final class SavedStateController {
        public final StateRegistry registry = new StateRegistry();

        /**
         * The attach step, when needed, runs before the state is stored; a second restore replaces
         * the earlier bundle.
         */
        public final void restore(Bundle state) {
            if (!registry.attached) {
                registry.performAttach();
            }
            registry.restoredState = state;
            registry.restored = true;
        }
    }

    public static final class Host {
        /**
         * Stays null until assigned.
         */
        public Context context;
    }
}
