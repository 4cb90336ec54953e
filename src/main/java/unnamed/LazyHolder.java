/*
 * Final LazyValue subclass adding nothing beyond a constructor.
 */
package unnamed;

/** A lazily made value (see LazyValue). */
public final class LazyHolder extends LazyValue {
    public LazyHolder(Object initializer) { super(initializer); }
}
