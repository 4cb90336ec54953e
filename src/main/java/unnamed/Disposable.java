/*
 * Interface with one method, dispose, called to dispose of the implementer.
 */
package unnamed;

/** Something that can be disposed of. */
public interface Disposable {
    void dispose();
}
