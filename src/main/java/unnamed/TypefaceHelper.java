/*
 * Builds a typeface from fetched fonts by copying each result's font info, in the same order, into
 * an array for TypefaceCompat.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/** Builds a typeface from fetched fonts. */
public final class TypefaceHelper {
    public static final TypefaceHelper instance = new TypefaceHelper();

    public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) infos[i] = fonts[i].info;
        // The null argument is the cancellation signal, so this creation cannot be cancelled.
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
