/*
 * A PushLogger that discards every message. withName and withTag return this same instance, though
 * withName still throws on a null name through getClass().
 */
package unnamed;

public final class NullLogger implements PushLogger {
    @Override
    public final void info(String msg) { }

    @Override
    public final void debug(String msg) { }

    @Override
    public final void error(String msg, Throwable err) { }

    @Override
    public final void warn(String msg, Throwable err) { }

    @Override
    public final PushLogger withName(String name) {
        name.getClass();
        return this;
    }

    @Override
    public final PushLogger withTag(Object tag) {
        return this;
    }
}
