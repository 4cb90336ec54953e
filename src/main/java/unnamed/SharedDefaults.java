/*
 * Holds the default ConfigType, TYPE_7, read once at class initialisation while holding the
 * ExceptionUtils class lock.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final ConfigType defaultConfig;

    static {
        ConfigType coreHelper;
        synchronized (ExceptionUtils.class) {
            coreHelper = ConfigType.TYPE_7;
        }
        defaultConfig = coreHelper;
    }
}
