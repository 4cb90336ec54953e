/*
 * An abstract connection with an immutable source and id, both fixed at construction; subclasses
 * define what execute does.
 */
package unnamed;

/** A connection made for a source; each one has its own id. */
public abstract class BaseConnection {
    public final Object source;
    public final long id;

    public BaseConnection(Object source, long id) {
        this.source = source;
        this.id = id;
    }

    public abstract void execute();
}
