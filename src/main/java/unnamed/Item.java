package unnamed;

/** One recorded operation. */
public interface Item {
}
