/*
 * Contract for finishing a job by handing it one final state object.
 */
package unnamed;

/** A job that can be completed with a final state; a HandledFailure state completes it exceptionally. */
public interface CoroutineJob {
    boolean completeWithState(Object state);
}
