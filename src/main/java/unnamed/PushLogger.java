/*
 * withName and withTag each return a PushLogger, so further calls can be made on the result.
 */
package unnamed;

/** Logger of the push SDK; derived loggers add a name or a tag. */
public interface PushLogger {
    void info(String msg);

    void debug(String msg);

    void error(String msg, Throwable err);

    void warn(String msg, Throwable err);

    PushLogger withName(String name);

    PushLogger withTag(Object tag);
}
