/*
 * One-method source of a value, produced when get is called.
 */
package unnamed;

/** Supplies a value when asked. */
public interface LazyProvider {
    Object get();
}
