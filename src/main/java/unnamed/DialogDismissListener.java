/*
 * Ignores which button was pressed, so every click only dismisses; the class is not final and can
 * be subclassed.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog's cancel button: closes the dialog (kind = the call site, all alike). */
public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public DialogDismissListener(byte kind) { this.kind = kind; }

    @Override
    public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
}
