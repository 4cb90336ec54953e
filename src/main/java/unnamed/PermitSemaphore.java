/*
 * Gives a Semaphore a second name for release: each finish call returns exactly one permit.
 */
package unnamed;

import java.util.concurrent.Semaphore;

/** Counting semaphore of the coroutine locks; finish() gives one permit back. */
public class PermitSemaphore extends Semaphore {
    public PermitSemaphore(int permits) { super(permits); }

    public void finish() { release(); }
}
