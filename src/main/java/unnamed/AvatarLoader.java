/*
 * Decodes a contact's photo only on the first request and stores it on the contact, so later calls
 * return the same bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.File;

/** A contact's photo: the cached bitmap, else its photo URI, else photo/<uid>.jpg; cached on the contact. */
public final class AvatarLoader {
    public static Bitmap loadAvatar(ContactInfo contact, Context context) {
        if (contact.photoBitmap == null) {
            // A non-empty photo string takes priority. If decoding yields null, the next call
            // tries again.
            contact.photoBitmap = contact.photo.length() > 0 ? CharUtils.decodeUri(context, Uri.parse(contact.photo))
                    : CharUtils.decodeFile(new File(new File(context.getDataDir(), "photo"), contact.uid + ".jpg"));
        }
        return contact.photoBitmap;
    }
}
