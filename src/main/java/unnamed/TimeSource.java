package unnamed;

/** Clock of the config store. */
public interface TimeSource {
}
