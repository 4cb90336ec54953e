/*
 * Supplies the fragment's dialog and forwards cancel events. When no dialog is preset,
 * onCreateDialog turns showsDialog off and builds one empty AlertDialog on first use. It caches
 * that dialog in alertDialog, so later calls return the same instance. onCancel passes the dialog
 * on to cancelListener when one is set.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CancelableDialogFragment extends BaseDialogFragment {

   public Dialog dialog;

   public DialogInterface.OnCancelListener cancelListener;

   public AlertDialog alertDialog;

   @Override
   public final Dialog onCreateDialog() {

      Dialog result = this.dialog;

      if (result == null) {
         this.showsDialog = false;
         result = this.alertDialog;

         if (result == null) {

            final Context context = this.getContext();
            // Building needs an attached context; checkNotNull throws a NullPointerException when
            // getContext returns null.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context);

            final AlertDialog dialog = new AlertDialog.Builder(context).create();

            result = dialog;
            this.alertDialog = dialog;

         }

      }

      return result;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      final DialogInterface.OnCancelListener listener = this.cancelListener;

      if (listener != null) {
         listener.onCancel(dialog);
      }
   }

}
