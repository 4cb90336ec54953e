/*
 * Read-only view: nothing here adds, removes or changes values.
 */
package unnamed;

/** A read-only sequence of ints. */
public interface IntSource {
    int size();

    int get(int index);
}
