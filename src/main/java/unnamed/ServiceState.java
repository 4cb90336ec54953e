/*
 * Names one push service state. There is no equals override, so states compare by identity.
 */
package unnamed;

/** State reported by one push service. */
public final class ServiceState {
    public final String name;

    public ServiceState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
