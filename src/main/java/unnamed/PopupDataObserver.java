/*
 * Keeps a ListPopupWindow in step with its adapter's data. On a change, it re-shows the popup only
 * if the popup is already open. On invalidation, it closes the popup.
 */
package unnamed;

import android.database.DataSetObserver;
import androidx.appcompat.widget.ListPopupWindow;

public final class PopupDataObserver extends DataSetObserver {
	public final ListPopupWindow popup;

	public PopupDataObserver(ListPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onChanged() {
		ListPopupWindow popup = this.popup;

		// The isShowing check stops a data change from opening a popup that is closed.
		if (popup.isShowing()) {
			popup.show();
		}
	}

	@Override
	public void onInvalidated() {
		popup.dismiss();
	}
}
