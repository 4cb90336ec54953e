/*
 * The set rejects duplicate listeners, and its copy-on-write iteration lets listeners be added or
 * removed while they are being notified.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import java.util.concurrent.CopyOnWriteArraySet;

/** Listeners waiting for a component's context, and that context once known. */
public final class ContextListenerSet {
    public Context current;
    public final CopyOnWriteArraySet<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
}
