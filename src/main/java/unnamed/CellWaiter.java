package unnamed;

/** A sender or receiver waiting in a channel cell. */
public interface CellWaiter {
}
