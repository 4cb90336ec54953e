/*
 * Mutable slot; method stays null until something assigns it.
 */
package unnamed;

/** Holds the wrapped database of an open helper once it is opened. */
public final class DatabaseRef {
    public MethodHolder method;
}
