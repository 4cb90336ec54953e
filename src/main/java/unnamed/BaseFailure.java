package unnamed;

/** Base of the failure exceptions. */
public abstract class BaseFailure extends RuntimeException {
}
