/*
 * A single static int shared by every user of the class.
 */
package unnamed;

public abstract class DatabaseConstants {
    /** Read when a corruption is reported; no state is kept beyond this value. */
    public static int state;
}
