/*
 * Mutable options; the copy constructor makes a new parameters list holding the same elements and
 * shares the environment object.
 */
package unnamed;

import java.util.ArrayList;

/** Options of one remote config retrieval: environment and extra parameters. */
public final class FetchOptions {
    public EnvironmentConfig environment;
    public final ArrayList parameters = new ArrayList();

    public FetchOptions() {
    }

    public FetchOptions(FetchOptions other) {
        this.environment = other.environment;
        this.parameters.addAll(other.parameters);
    }
}
