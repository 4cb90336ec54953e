/*
 * Receives the cause when the job or continuation it guards is cancelled.
 */
package unnamed;

/** Runs when a job or continuation is cancelled, with the cause. */
public interface CancelHandler {
    void handle(Throwable cause);
}
