/*
 * Turns an activity result into the shown contact's new photo. It decodes the result when needed,
 * writes a JPEG file named by the contact's uid, then updates the contact and the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import androidx.activity.result.ActivityResultCallback;
import java.io.File;
import java.io.FileOutputStream;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

/** A new contact photo (0 a taken Bitmap, 1 a picked Uri): saved as photo/<uid>.jpg and shown. */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final OneContactFragment fragment;
    public final byte kind;

    public ActivityResultHandler(OneContactFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        ContactInfo contact = fragment.getViewModel().contactState.getValue();
        // With no result or no loaded contact, there is nothing to save.
        if (result == null || contact == null) return;
        Bitmap bitmap = kind == 0 ? (Bitmap) result : CharUtils.decodeUri(fragment.requireContext(), (Uri) result);
        if (bitmap == null) {
            Logger3.warn(fragment.logger, "  x: no photo in " + result);
            return;
        }
        File file = new File(fragment.photoDir, contact.uid + ".jpg");
        // Creates the photo folder on the first save.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100. The try-with-resources block closes the file even when compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Logger3.error(fragment.logger, "save photo: " + e);
            return;
        }
        // Clearing the URI and caching the bitmap makes AvatarLoader.loadAvatar return this bitmap
        // instead of decoding an old photo URI.
        contact.photo = "";
        contact.photoBitmap = bitmap;
        fragment.setupPhoto();
    }
}
