package unnamed;

/** An event tested by a suspend predicate. */
public interface Event2 {
}
