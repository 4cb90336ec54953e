/*
 * A lazy holder whose value comes from the initializer passed to LazyValue.
 */
package unnamed;

/** lazy { }. */
public final class zh1 extends LazyValue {
    public zh1(Object initializer) { super(initializer); }
}
