/*
 * Holds the shared DEFAULT state, one instance for the whole process.
 */
package unnamed;

public final class ServiceStates {
    /** The state of a service that has reported nothing yet. */
    public static final ServiceState DEFAULT = new ServiceState("DEFAULT");
}
