/*
 * Collects what an alert dialog shows into a DialogParams, through chained setters that resolve
 * string resources right away. show() then copies each part that was set into an AppCompat
 * AlertDialog.Builder and shows it; unset parts keep that builder's defaults.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

/** Builds and shows an alert dialog from its params. */
public class DialogBuilder {
    public final Context context;
    public final int theme;
    /**
     * Typed as Object and cast back by p(), so a subclass must pass a DialogParams.
     */
    public final Object params;

    /**
     * Starts from empty params; the protected constructor lets a subclass supply its own.
     */
    public DialogBuilder(Context context, int theme) { this(context, theme, new DialogParams()); }

    protected DialogBuilder(Context context, int theme, DialogParams params) {
        this.context = context;
        this.theme = theme;
        this.params = params;
    }

    DialogParams p() { return (DialogParams) params; }

    public DialogBuilder setTitle(int resId) {
        p().title = context.getText(resId);
        return this;
    }

    public DialogBuilder setMessage(int resId) {
        p().message = context.getText(resId);
        return this;
    }

    public DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        p().positiveText = context.getText(resId);
        p().positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        p().negativeText = context.getText(resId);
        p().negativeListener = listener;
        return this;
    }

    public AlertDialog show() {
        DialogParams p = p();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme);
        // iconId wins when it is non-zero; otherwise icon is used, and 0 in both means no icon.
        int icon = p.iconId != 0 ? p.iconId : p.icon;
        if (icon != 0) builder.setIcon(icon);
        if (p.title != null) builder.setTitle(p.title);
        if (p.message != null) builder.setMessage(p.message);
        if (p.view != null) builder.setView(p.view);
        // items become a single-choice list with checkedItem preselected, or a plain list; both
        // report taps to onClickListener.
        if (p.items != null) {
            if (p.isSingleChoice) builder.setSingleChoiceItems(p.items, p.checkedItem, p.onClickListener);
            else builder.setItems(p.items, p.onClickListener);
        }
        if (p.positiveText != null) builder.setPositiveButton(p.positiveText, p.positiveListener);
        if (p.negativeText != null) builder.setNegativeButton(p.negativeText, p.negativeListener);
        // Builds and shows in one step, so a second show() makes a separate dialog from the same
        // params.
        return builder.show();
    }
}
