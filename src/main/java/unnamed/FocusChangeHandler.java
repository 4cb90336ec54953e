/*
 * One focus listener class serves two controllers, chosen by the kind byte given at construction.
 * Kind 0 casts the controller to ExpandableController, and any other kind casts it to
 * DropdownController.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final byte kind;
    public final FieldIconController controller;

    public FocusChangeHandler(FieldIconController fieldIconController, byte b) {
        this.kind = b;
        this.controller = fieldIconController;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        byte b = this.kind;
        FieldIconController fieldIconController = this.controller;
        switch (b) {
            case 0:
                ExpandableController expandableController = (ExpandableController) fieldIconController;
                // Reapplies the controller's current state on every focus change; the new focus
                // flag z is not used in this branch.
                expandableController.setExpanded(expandableController.currentState());
                return;
            default:
                DropdownController dropdownController = (DropdownController) fieldIconController;
                dropdownController.focused = z;
                dropdownController.updateIcon();
                // Losing focus hides the popup and clears popupShowing. Gaining focus leaves the
                // popup as it is.
                if (!z) {
                    dropdownController.setPopupShowing(false);
                    dropdownController.popupShowing = false;
                    return;
                }
                return;
        }
    }
}
