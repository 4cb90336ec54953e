/*
 * Holds the zero constant, which the static block sets while also constructing a Companion.
 */
package unnamed;

public abstract class Constants implements ResultCallback {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Companion();
    }
}
