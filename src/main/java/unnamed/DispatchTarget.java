package unnamed;

/** Target that a controller's dispatcher reports to. */
public interface DispatchTarget {
}
