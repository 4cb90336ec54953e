/*
 * One click listener class for both dialog buttons. which is ignored, and kind tells the buttons
 * apart.
 */
package unnamed;

import android.content.DialogInterface;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;

/** Buttons of the call permissions dialog: 0 asks for the permissions, 1 goes on without them. */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final CallActivity activity;
    public final byte kind;

    public PermissionDialogListener(CallActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissal happens for every kind, so either button closes the dialog.
        dialog.dismiss();
        // Only kind 0 requests camera, audio and phone permissions; any other kind just closes.
        if (kind == 0) activity.permissionLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE"});
    }
}
