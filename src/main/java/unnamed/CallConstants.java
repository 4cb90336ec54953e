/*
 * Holds int constants: value and CODE both equal 10, and NONE is 0.
 */
package unnamed;

/** Phone-number format constants: the digits of a national number. */
public final class CallConstants {
    public static final int value = 10;
    public static final int CODE = value;
    public static final int NONE = 0;
}
