/*
 * Turns a tap in a number-choice dialog into a stored value: the holder is passed in, so whoever
 * built the listener sees the choice there. Kind is stored but not read here.
 */
package unnamed;

import android.content.DialogInterface;
import java.util.List;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

/** The number chooser: keeps the chosen number in the shared holder. */
public final class PhoneSelectListener implements DialogInterface.OnClickListener {
    public final ErrorHolder holder;
    public final List numbers;
    public final OneContactFragment fragment;
    public final byte kind;

    public PhoneSelectListener(ErrorHolder holder, List numbers, OneContactFragment fragment, byte kind) {
        this.holder = holder;
        this.numbers = numbers;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so numbers must follow the dialog's item order; an
        // index past its end throws.
        holder.value = numbers.get(which);
        Logger3.debug(fragment.logger, "  -> " + holder.value);
    }
}
