/*
 * A concrete BaseComponent bound to a ComponentHost, adding nothing of its own.
 */
package unnamed;

public final class SimpleComponent extends BaseComponent {
    public SimpleComponent(ComponentHost host) {
        super(host);
    }
}
