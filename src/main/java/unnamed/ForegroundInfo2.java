/*
 * volatile makes a config set on one thread visible to readers on other threads.
 */
package unnamed;

/** Holds the push SDK config once the app has configured it; null before. */
public final class ForegroundInfo2 {
    public static volatile PushSdkConfig config;
}
