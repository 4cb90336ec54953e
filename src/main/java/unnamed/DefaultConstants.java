/*
 * Fixes an int constant at zero and creates a Companion once when the class loads.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
        new Companion(0);
    }
}
