/*
 * Forwards a dialog cancel to the owning DialogFragment's onCancel. It passes the fragment's
 * current dialog rather than the interface the event arrived with.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogFragment dialogFragment;

    public DialogCancelListener(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment fragment = this.dialogFragment;
        Dialog dialog = fragment.getDialog();

        // When the fragment currently holds no dialog, the cancel is dropped instead of reaching
        // onCancel.
        if (dialog != null) {
            fragment.onCancel(dialog);
        }

    }
}
