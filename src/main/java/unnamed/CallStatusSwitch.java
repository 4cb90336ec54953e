/*
 * A table indexed by CallState2 ordinal; only Released maps to 1, and all other entries stay 0.
 */
package unnamed;

/** Switch table over CallState2 ordinals for LinphoneCoreListener: 1 = the call is gone. */
public final class CallStatusSwitch {
    public static final int[] statusIndex = new int[CallState2.values().length];

    static { statusIndex[CallState2.Released.ordinal()] = 1; }
}
