/*
 * Behaves exactly as DialogDismissListener for the given kind; only the type differs.
 */
package unnamed;

/** A dialog's cancel button (see DialogDismissListener). */
public final class CancelClickListener extends DialogDismissListener {
    public CancelClickListener(byte kind) { super(kind); }
}
