/*
 * The framework's onCreateDialog hands off to an overridable no-argument onCreateDialog, which by
 * default builds DialogFragment's own dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

/** A DialogFragment whose dialog comes from onCreateDialog(). */
public class BaseDialogFragment extends DialogFragment {
    public boolean showsDialog = true;

    @Override
    public Dialog onCreateDialog(Bundle state) {
        Dialog dialog = onCreateDialog();
        // This runs after the dialog is built, so a false showsDialog still returns the dialog,
        // but the fragment is told not to show it.
        if (!showsDialog) setShowsDialog(false);
        return dialog;
    }

    public Dialog onCreateDialog() { return super.onCreateDialog(null); }
}
