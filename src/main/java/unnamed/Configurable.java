package unnamed;

/** Marks a component built from configuration. */
public interface Configurable {
}
