package unnamed;

/** Records client actions for analytics. */
public interface ActionLogger {
}
