package unnamed;

/**
 * Reports whether a call is active and gives the current call.
 */
public interface CallSource {
    boolean isActive();

    CurrentCall getCurrent();
}
