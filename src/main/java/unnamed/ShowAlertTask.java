/*
 * Runs one of three deferred actions chosen by kind, casting owner and value to the types that
 * kind expects; a wrong type throws ClassCastException.
 */
package unnamed;

import java.util.List;
import ru.ixsarix.rodnayasvyaz3.ui.home.SupportFragment;

/** Deferred work by kind: 3 offers a top-up of a card just added, 8 puts an ended call into the call log, 18 shows the loaded FAQ lines. */
public final class ShowAlertTask implements Runnable {
    public final Object owner;
    public final Object value;
    public final byte kind;

    public ShowAlertTask(Object owner, Object value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Owner and value swap roles between cases. In kind 3 the owner is the String and the
        // value is the fragment, while kinds 8 and 18 take the handling object as owner.
        switch (kind) {
            case 8: {
                CoreManager core = (CoreManager) owner;
                // pendingCallLog is cleared before the entry is written, so it is already null
                // while appendCallLog runs.
                core.pendingCallLog = null;
                core.appendCallLog((CallInfo) value, "Call");
                break;
            }
            case 3:
                // A card was just added: offer to top it up.
                AbstractTopUpFragment.showTopUpDialog((AbstractTopUpFragment) value, (String) owner);
                break;
            case 18:
                ((SupportFragment) owner).parseFaq((List) value);
                break;
            default:
                // Any kind outside 3, 8 and 18 fails at once with an exception naming the kind,
                // rather than doing nothing.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
