/*
 * Holds the single token record as a state flow that starts at null; collectors see each new value
 * that is set.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds the current push token; null while none is issued. */
public final class TokenStore {
    public final MutableStateFlow<TokenRecord> tokenState = StateFlowKt.MutableStateFlow(null);
}
