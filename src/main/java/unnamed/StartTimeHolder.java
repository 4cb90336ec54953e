/*
 * Holds the process start time in elapsed realtime, a new Backoff, and a retry count that starts
 * at zero.
 */
package unnamed;

public final class StartTimeHolder {
    public final long startTime = android.os.Process.getStartElapsedRealtime();
    public final Backoff backoff = new Backoff();
    public int retryCount;
}
