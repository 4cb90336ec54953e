/*
 * Stamps each subclass instance with the wall-clock time in milliseconds at construction.
 */
package unnamed;

public abstract class Timestamped {
    public final long createdAt;
    public Timestamped() {
        this.createdAt = System.currentTimeMillis();
    }
}
