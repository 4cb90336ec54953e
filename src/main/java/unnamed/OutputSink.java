package unnamed;

/** Where SuspendRelay.relay writes; kept across its suspension. */
public interface OutputSink {
}
