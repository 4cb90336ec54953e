/*
 * fetchFontInfo queries FontsContractCompat with no cancellation signal and wraps the first font
 * found; finish drops callback while holding lock.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/** Loads the emoji font through a font request. */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public CallCodes callback;

    public FontMetadataLoader(Context context, FontRequest request, CallCodes callback) {
        // The application context is kept so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    public FontResult fetchFontInfo() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        // 0 is FontFamilyResult.STATUS_OK; any other status code goes into the exception message.
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font is used.
        return new FontResult(fonts[0]);
    }

    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
