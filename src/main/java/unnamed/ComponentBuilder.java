/*
 * Records the provided service key in a set; a null key throws with the message Null interface.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Starts a component description from the type it provides. */
public final class ComponentBuilder {
    public final Set<ServiceKey> provided = new HashSet<>();

    public ComponentBuilder(ServiceKey serviceKey) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(serviceKey, "Null interface");
        this.provided.add(serviceKey);
    }
}
