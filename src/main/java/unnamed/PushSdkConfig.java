/*
 * Only holds the logger, fixed at construction.
 */
package unnamed;

/** Settings the push SDK was configured with. */
public final class PushSdkConfig {
    public final PushLogger logger;

    public PushSdkConfig(PushLogger logger) {
        this.logger = logger;
    }
}
