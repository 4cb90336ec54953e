/*
 * A single-method callback that takes one object and returns one; og0.b uses it for back presses.
 */
package unnamed;

/** A one-argument function. */
public interface mb0 {
    Object e(Object obj);
}
