/*
 * Mutable request settings plus a listener fixed at construction, which is told the ConfigKey of
 * each update.
 */
package unnamed;

import java.util.ArrayList;

/** What a config fetch asks for, and whom it tells about updates. */
public final class FetchState {
    public EnvironmentConfig environment;
    public final ArrayList parameters = new ArrayList();
    public final Listener listener;

    public FetchState(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onUpdated(ConfigKey key);
    }
}
