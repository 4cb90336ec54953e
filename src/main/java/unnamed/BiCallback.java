/*
 * A single-method callback that takes two objects and returns an object result.
 */
package unnamed;

/** Callback taking two arguments. */
public interface BiCallback {
    Object call(Object first, Object second);
}
