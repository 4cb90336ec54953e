package unnamed;

/** Node waiting in SuspendRelay.relay; kept across its suspension. */
public interface PendingNode {
}
