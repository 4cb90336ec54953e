/*
 * A dialog click listener that ignores which and kind and always asks for the permissions.
 */
package unnamed;

import android.content.DialogInterface;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

/** The call-permission dialog's OK: asks for the camera, microphone and phone permissions. */
public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final OneContactFragment fragment;
    public final byte kind;

    public PermissionRequestListener(OneContactFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 1 is what the fragment's permission result callback receives, so the
        // fragment must check for that code.
        fragment.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE"}, 1);
    }
}
