/*
 * Pre-attach step for a ComponentHost, with the type code picking the job. Code 0 attaches and
 * restores saved state, and any other code publishes the host context to the context-available
 * listeners.
 */
package unnamed;

import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class StateRestoreTask extends PreAttachListener {
   public final byte type;
   public final ComponentHost owner;

   public StateRestoreTask(ComponentHost owner, byte type) {
      super();
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void onPreAttach() {
      switch (this.type) {
         case 0: {
            ComponentHost owner = this.owner;
            ((StateRegistry) owner.savedStateController.registry).performAttach();
            owner.savedStateHandlesEnabled = true;
            Bundle savedState = owner.savedState;
            Bundle registryState = savedState != null ? savedState.getBundle("registryState") : null;
            owner.savedStateController.restore(registryState);
            return;
         }
         default: {
            ComponentHost owner = this.owner;
            ContextListenerSet listenerSet = owner.contextListeners;
            // current is set before any listener runs, so a listener reading it sees the new
            // context. The set iterates over a snapshot, so listeners added during the loop are
            // not called in this pass.
            ToolbarHost context = (ToolbarHost) (listenerSet.current = owner.host.context);
            for (OnContextAvailableListener listener : (CopyOnWriteArraySet<OnContextAvailableListener>) listenerSet.listeners) {
               listener.onContextAvailable(context);
            }
            return;
         }
      }
   }
}
