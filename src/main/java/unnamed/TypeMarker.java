package unnamed;

/** Tags a type. */
public interface TypeMarker {
}
