/*
 * Decodes a Bitmap from a content Uri or from a file, using the shared ImageSettings.current
 * options.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.File;
import java.io.InputStream;

/** Photo decoding: null when the source is missing or not an image. */
public final class CharUtils {
    public static Bitmap decodeUri(Context context, Uri uri) {
        // The try-with-resources closes the stream on every path. An open or read error gives
        // null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, ImageSettings.current);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeFile(File file) {
        // A missing file gives null without any read. An existing file that is not an image also
        // gives null, from BitmapFactory.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath(), ImageSettings.current) : null;
    }
}
