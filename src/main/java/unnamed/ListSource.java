/*
 * Declares a list that is read only through its size and a per-index get, with no way to change
 * it.
 */
package unnamed;

/** A read-only list read by index. */
public interface ListSource {
    int size();

    Object get(int index);
}
