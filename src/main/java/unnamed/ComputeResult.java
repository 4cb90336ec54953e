package unnamed;

/** The result a computation hands to its CompletionCallback. */
public interface ComputeResult {
}
