/*
 * The constructor reads the result code and uri from info once; info itself is kept for anything
 * else.
 */
package unnamed;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/** A fetched font: its status code and its file uri. */
public final class FontResult {
    public final FontsContractCompat.FontInfo info;
    public final int statusCode;
    public final Uri id;

    public FontResult(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.statusCode = info.getResultCode();
        this.id = info.getUri();
    }
}
