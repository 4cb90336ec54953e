/*
 * Both methods return the same ContextCompat colour state list for a resource id;
 * getColorStateList just forwards to h.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;

/** Colour resources. */
public final class ColorResources {
    public static ColorStateList h(Context context, int resId) { return ContextCompat.getColorStateList(context, resId); }

    public static ColorStateList getColorStateList(Context context, int resId) { return h(context, resId); }
}
