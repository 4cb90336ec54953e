package unnamed;

/** A pending IPC call. */
public interface CallHandle {
}
