package unnamed;

/** The source a handler reads from. */
public interface Source {
}
