/*
 * Holds one KeyedTarget, fixed at construction, for the listener's whole lifetime.
 */
package unnamed;

/** A listener bound to one keyed target. */
public class Listener2 {
    public final KeyedTarget target;

    public Listener2(KeyedTarget target) {
        this.target = target;
    }
}
