/*
 * Turns a completed PendingTask into the registration result for its caller.
 */
package unnamed;

/** Reads the outcome of a finished registration request task. */
public interface RpcContinuation {
    Object awaitRegistrationId(PendingTask task);
}
