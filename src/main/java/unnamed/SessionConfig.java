/*
 * Subclasses supply cancel; enabled is a plain mutable flag they can read.
 */
package unnamed;

/** Settings of a session; enabled makes its requests cancel when they stop being active. */
public abstract class SessionConfig {
    public boolean enabled;

    public abstract void cancel();
}
