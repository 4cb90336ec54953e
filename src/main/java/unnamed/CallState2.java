/*
 * An enum of call states with stored codes. Declaration order, and so the ordinals, differs from
 * code order; for example EarlyUpdatedByRemote (24) comes after UpdatedByRemote (58). entries is
 * an unmodifiable list of all values in ordinal order.
 */
package unnamed;

import java.util.List;

/** State of a call; code is the stored value (50..58: the call is connected). */
public enum CallState2 {
    Unknown(0), Idle(1), IncomingReceived(10), IncomingEarlyMedia(11), PushIncomingReceived(12),
    OutgoingInit(20), OutgoingProgress(21), OutgoingRinging(22), OutgoingEarlyMedia(23),
    Connected(50), StreamsRunning(51), Pausing(52), Paused(53), Resuming(54), Referred(55), PausedByRemote(56),
    Updating(57), UpdatedByRemote(58), End(90), EarlyUpdatedByRemote(24), EarlyUpdating(25), Error(91), Released(99);

    public static final List<CallState2> entries = List.of(values());
    public final int code;

    CallState2(int code) { this.code = code; }
}
