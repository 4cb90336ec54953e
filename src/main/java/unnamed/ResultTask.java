/*
 * Calls outcome.deliver() the same way for every kind. The thread that delivers is decided by
 * where the task is posted.
 */
package unnamed;

/** Hands an Outcome to its receiver on the thread that runs this task (kind 1: a Handler, 2: a pool). */
public final class ResultTask implements Runnable {
    public final Outcome outcome;
    public final byte kind;

    public ResultTask(Outcome outcome, byte kind) {
        this.outcome = outcome;
        this.kind = kind;
    }

    @Override
    public void run() {
        outcome.deliver();
    }
}
