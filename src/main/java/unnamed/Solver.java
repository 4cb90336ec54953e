package unnamed;

/** The linear system that rows belong to. */
public final class Solver {
}
