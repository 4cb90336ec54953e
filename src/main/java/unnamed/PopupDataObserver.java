package unnamed;

import android.database.DataSetObserver;

/**
 * Redisplays or dismisses the popup whenever its adapter data changes or becomes invalid.
 */
public final class PopupDataObserver extends DataSetObserver {
	public final DropdownPopup popup;

	public PopupDataObserver(DropdownPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onChanged() {
		DropdownPopup popup = this.popup;

		// Only re-show a popup that is already visible, so a data change never opens a closed one.
		if (popup.popupWindow.isShowing()) {
			popup.show();
		}
	}

	@Override
	public void onInvalidated() {
		popup.dismiss();
	}
}
