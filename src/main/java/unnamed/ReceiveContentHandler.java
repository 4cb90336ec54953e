/*
 * Inserts content pasted or dropped into a TextView's editable text, for AndroidX's
 * ContentInfoCompat receive path. Each clip item becomes plain text when flag 1 (convert to plain
 * text) is set, and styled text otherwise. Content from an input method (source 2) is returned
 * untouched as not consumed; every other payload is reported as fully consumed by returning null.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;
import androidx.core.view.ContentInfoCompat;

public final class ReceiveContentHandler {
    public static ContentInfoCompat onReceive(TextView view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ContentInfoCompat data = payload;
        if (data.getSource() == 2) {
            return payload;
        }
        ClipData clip = data.getClip();
        int flags = data.getFlags();

        boolean handled = false;

        Editable editable = (Editable) view.getText();
        Context context = view.getContext();

        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);

            CharSequence text = null;
            if ((flags & 1) != 0) {
                text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }

            if (text != null) {
                if (!handled) {
                    int selStart = Selection.getSelectionStart(editable);
                    int selEnd = Selection.getSelectionEnd(editable);

                    // Orders and clamps the selection. A reversed selection 7..3 gives start 3 and
                    // end 7, and no selection (-1, -1) gives 0..0, an insertion at the start.
                    int start = Math.max(0, Math.min(selStart, selEnd));
                    int end = Math.max(0, Math.max(selStart, selEnd));

                    // first item replaces the current selection, later ones go on new lines
                    Selection.setSelection(editable, end);
                    // Putting the cursor at end first leaves it after the inserted text once
                    // replace runs, so later items are inserted after this one.
                    editable.replace(start, end, text);

                    handled = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
        }
        return null;
    }
}
