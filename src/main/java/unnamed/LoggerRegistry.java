/*
 * Four names for one shared LogRoot tagged App, so every field refers to the same logger.
 */
package unnamed;

/** The app-wide logger. */
public final class LoggerRegistry {
    public static final LogRoot root = new LogRoot("App");
    public static final Logger logger = root;
    public static final Logger log = root;
    public static final Logger DEFAULT = root;
}
