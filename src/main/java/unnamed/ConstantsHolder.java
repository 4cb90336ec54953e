/*
 * Exposes the DefaultLoggerCallback singleton as defaultLogger, assigned once when the class is
 * initialized.
 */
package unnamed;

public abstract class ConstantsHolder
{
    public static final Callback2 defaultLogger;

    static
    {
        DefaultLoggerCallback callback = DefaultLoggerCallback.INSTANCE;
        defaultLogger = callback;
    }
}
