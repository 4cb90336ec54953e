/*
 * One listener for both dial buttons: after logging the click, kind 0 sets the view model's action
 * to Hangup, and any other kind sets it to Answer.
 */
package unnamed;

import android.view.View;
import ru.ixsarix.rodnayasvyaz3.ui.call.DialFragment;

/** Dial screen buttons: 0 hang up, 1 answer; the action goes to the call screen's view model. */
public final class DialClickListener implements View.OnClickListener {
    public final DialFragment fragment;
    public final byte kind;

    public DialClickListener(DialFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Logger3.log(fragment.logger, kind == 0 ? "click: hangup" : "click: answer");
        fragment.getViewModel().action.setValue(kind == 0 ? CallState.Hangup : CallState.Answer);
    }
}
