/*
 * Immutable holder of the key that identifies a listener's target.
 */
package unnamed;

/** Something a listener is bound to, known by its key. */
public class KeyedTarget {
    public final Object key;

    public KeyedTarget(Object key) {
        this.key = key;
    }
}
