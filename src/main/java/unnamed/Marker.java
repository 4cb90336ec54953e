package unnamed;

/** Tags the types that implement it. */
public interface Marker {
}
