/*
 * A fluent alert dialog builder over DialogBuilder whose parameter object is a fresh j3. Title and
 * buttons go straight to the superclass. The message and icon wait in j3 fields and are copied
 * into place only when h shows the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

/** An alert dialog builder (see DialogBuilder): g title, d message, f positive, e negative button, h show; b the params. */
public final class n3 extends DialogBuilder {
    public final Object b;

    public n3(Context context, int theme) {
        super(context, theme, new j3());
        this.b = params;
    }

    public n3 g(int resId) {
        setTitle(resId);
        return this;
    }

    /**
     * The message text is parked in g instead of being set at once, and h applies it, so d must be
     * called before h.
     */
    public n3 d(int resId) {
        ((j3) b).g = context.getText(resId);
        return this;
    }

    public n3 f(int resId, DialogInterface.OnClickListener listener) {
        setPositiveButton(resId, listener);
        return this;
    }

    public n3 e(int resId, DialogInterface.OnClickListener listener) {
        setNegativeButton(resId, listener);
        return this;
    }

    public AlertDialog h() {
        j3 p = (j3) b;
        // An icon id of zero means none was staged, and iconId then keeps its current value.
        if (p.c != 0) p.iconId = p.c;
        if (p.g != null) p.message = p.g;
        return show();
    }
}
