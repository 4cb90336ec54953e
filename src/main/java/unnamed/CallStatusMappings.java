/*
 * A table indexed by CallStatus ordinal; only OK holds 1, and every other entry stays 0.
 */
package unnamed;

/** Call status ordinal to tint case: 1 for an answered call (OK), 0 for the others. */
public final class CallStatusMappings {
    public static final int[] status = new int[CallStatus.values().length];

    static { status[CallStatus.OK.ordinal()] = 1; }
}
