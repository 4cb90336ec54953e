package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final jx dialogFragment;

    public DialogCancelListener(jx dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        jx fragment = this.dialogFragment;
        Dialog dialog = fragment.n0;

        if (dialog != null) {
            fragment.onCancel(dialog);
        }

    }
}
