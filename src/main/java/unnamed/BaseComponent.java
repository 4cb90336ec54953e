/*
 * An abstract base that keeps one fixed ComponentHost reference, set once in the constructor.
 */
package unnamed;

/** A component attached to its host. */
public abstract class BaseComponent {
    public final ComponentHost host;

    public BaseComponent(ComponentHost host) {
        this.host = host;
    }
}
