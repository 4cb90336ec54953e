/*
 * Sets a shared logger and a lazy registry once, when the class is loaded.
 */
package unnamed;

public abstract class PushClientConstants {
    public static final PushLogger logger;
    public static final LazyValue registry;

    static {
        PushSdkConfig config = ForegroundInfo2.config;
        // Uses the logger from the SDK config when a config exists, and otherwise a TaggedLogger
        // with a fixed tag.
        logger = config != null ? config.logger : new TaggedLogger("VkpnsClientSdk", (byte) 1);
        AppContextSource appContext = AppContextSource.INSTANCE;
        registry = new LazyValue(appContext);
    }
}
