/*
 * Holds the scheduling clock passed in and a SystemServiceProvider created fresh for each
 * instance.
 */
package unnamed;

/** Work manager settings that scheduling reads; provider is the clock scheduling times come from. */
public final class WorkConfiguration {
    public final Scheduler provider;
    public final SystemServiceProvider tracer = new SystemServiceProvider();

    public WorkConfiguration(Scheduler provider) {
        this.provider = provider;
    }
}
