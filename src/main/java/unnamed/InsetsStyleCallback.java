/*
 * Passes kind to m2's constructor and adds nothing of its own.
 */
package unnamed;

/** The dark-mode detector of a dark system bar style (kind 21, see m2). */
public final class InsetsStyleCallback extends m2 {
    public InsetsStyleCallback(byte kind) { super(kind); }
}
