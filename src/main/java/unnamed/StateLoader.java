package unnamed;

/** Loads the state a controller starts from. */
public final class StateLoader {
}
