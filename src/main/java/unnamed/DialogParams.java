/*
 * Mutable fields that DialogBuilder's setters fill and its show() reads; a null text or view, or a
 * 0 icon, means that part is left out.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

/** What an alert dialog shows. */
public class DialogParams {
    public int icon;
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    /**
     * -1 means no item is preselected in a single-choice list.
     */
    public int checkedItem = -1;
    public boolean isSingleChoice;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
