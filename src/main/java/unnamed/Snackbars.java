/*
 * Builds Material snackbars. make shows the text for Snackbar.LENGTH_LONG, under a parent that
 * Snackbar finds by walking up from the given view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;

/** Material snackbars. */
public final class Snackbars {
    public static final int[] STYLE_ATTRS = {com.google.android.material.R.attr.snackbarButtonStyle, com.google.android.material.R.attr.snackbarTextViewStyle};

    /** A long snackbar with text on the view's window (context unused: the view's own). */
    public static Snackbar make(Context context, View view, CharSequence text) { return Snackbar.make(view, text, Snackbar.LENGTH_LONG); }
}
