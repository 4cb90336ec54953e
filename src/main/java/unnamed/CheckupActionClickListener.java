/*
 * Sends check-up screen taps to the fragment's view model, which then re-runs every check.
 */
package unnamed;

import android.view.View;
import ru.ixsarix.rodnayasvyaz3.ui.home.CheckupFragment;

/** Check-up screen clicks: 0 retry text re-runs the checks, 1 "Fix" runs the first problem's remedy, 2 the card re-runs and leaves when all is good. */
public final class CheckupActionClickListener implements View.OnClickListener {
    public final CheckupFragment fragment;
    public final byte kind;

    public CheckupActionClickListener(CheckupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The first item that is not Ok and has an action runs that action and stops. When no such
        // item exists, the tap falls through and re-runs the checks just as kind 0 does.
        if (kind == 1) {
            for (Object o : fragment.items) {
                CheckupItem item = (CheckupItem) o;
                if (item.status != StatusLevel.Ok && item.action != null) {
                    item.action.action.run();
                    return;
                }
            }
        }
        // Setting autoAdvance before the run lets the fragment leave once the run ends with
        // everything good.
        if (kind == 2) fragment.autoAdvance = true;
        fragment.getViewModel().startCheckups("checkup:click", CheckupType.Unknown);
    }
}
