/*
 * A thread whose run calls task.call once and discards the value it returns.
 */
package unnamed;

/** A background thread that runs a producer once (kotlin thread {}). */
public final class LoaderThread extends Thread {
    public final Provider task;

    public LoaderThread(Provider task) { this.task = task; }

    @Override
    public void run() { task.call(); }
}
