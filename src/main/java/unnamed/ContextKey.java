package unnamed;

/** Marks a component keyed by the application context. */
public interface ContextKey {
}
