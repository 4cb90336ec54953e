/*
 * Carries the settings of one wait: the flow to read, whether a null value ends the wait, and an
 * optional limit in milliseconds.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

/** What FlowAwait waits for: a value of state, null only if acceptNull, within timeoutMs unless that is null. */
public final class StateReader {
    public final Flow<?> state;
    public final boolean acceptNull;
    public final Long timeoutMs;

    public StateReader(Flow<?> state, boolean acceptNull, Long timeoutMs) {
        this.state = state;
        this.acceptNull = acceptNull;
        this.timeoutMs = timeoutMs;
    }
}
