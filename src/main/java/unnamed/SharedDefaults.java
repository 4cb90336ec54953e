package unnamed;

public abstract class SharedDefaults {
    public static final CoreHelper defaultConfig;

    static {
        CoreHelper coreHelper;
        synchronized (ExceptionUtils.class) {
            coreHelper = CoreHelper.TYPE_7;
        }
        defaultConfig = coreHelper;
    }
}
