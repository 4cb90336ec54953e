/*
 * Base for runnables that carry a timeout in milliseconds and a repeat flag.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
	public long timeoutMillis;
	public boolean repeating;

	public TimedRunnable(long timeoutMillis, boolean repeating) {
		this.timeoutMillis = timeoutMillis;
		this.repeating = repeating;
	}
}
