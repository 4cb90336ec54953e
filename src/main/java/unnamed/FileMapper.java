/*
 * Delegates to TypefaceCompatUtil.mmap with no cancellation signal and casts the returned buffer
 * to MappedByteBuffer.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.MappedByteBuffer;

/** Maps a font file into memory. */
public final class FileMapper {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }
}
