/*
 * Mutable box for a Runnable; the field can be reassigned or set to null.
 */
package unnamed;

/** Holds a runnable to run once. */
public final class RunnableHolder {
    public Runnable runnable;

    public RunnableHolder(Runnable runnable) { this.runnable = runnable; }
}
