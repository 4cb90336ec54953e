/*
 * A DialogDismissListener built from a kind byte, adding nothing of its own.
 */
package unnamed;

/** A dialog's cancel button (see DialogDismissListener). */
public final class DismissClickListener extends DialogDismissListener {
    public DismissClickListener(byte kind) { super(kind); }
}
