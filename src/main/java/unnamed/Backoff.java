package unnamed;

/** Retry backoff state kept beside the process start time. */
public final class Backoff {
}
