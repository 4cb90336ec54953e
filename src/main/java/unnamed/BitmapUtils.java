/*
 * Decodes bitmaps from a file or a content URI. loadFile returns null when the file is absent.
 * loadUri closes the stream with try-with-resources, returns null for a null stream, and logs and
 * returns null on any exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.File;
import java.io.InputStream;

/** Loads contact photos; a missing or unreadable photo gives null. */
public final class BitmapUtils {
    public static Bitmap loadFile(File file) {
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static Bitmap loadUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (Exception e) {
            Logger2.warn(PhotoLoader.log, "photo " + uri + ": " + e.getMessage());
            return null;
        }
    }
}
