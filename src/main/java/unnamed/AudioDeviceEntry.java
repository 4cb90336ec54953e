/*
 * Immutable name, driver and route of one device. toString prints the route, the name, then the
 * driver in brackets.
 */
package unnamed;

/** An audio device of the core: its name, driver and kind. */
public final class AudioDeviceEntry {
    public final String name;
    public final String driver;
    public final CallRoute route;

    public AudioDeviceEntry(String name, String driver, CallRoute route) {
        this.name = name;
        this.driver = driver;
        this.route = route;
    }

    @Override
    public String toString() { return route + " " + name + " [" + driver + "]"; }
}
