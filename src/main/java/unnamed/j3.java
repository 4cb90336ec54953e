/*
 * Only adds two fields; every other dialog setting comes from DialogParams.
 */
package unnamed;

/** What an alert dialog shows (see DialogParams); c is the icon, g the message. */
public final class j3 extends DialogParams {
    public int c;
    public CharSequence g;
}
