package unnamed;

/** State read by DataSource.fetch; kept across its suspension. */
public interface StateSnapshot {
}
