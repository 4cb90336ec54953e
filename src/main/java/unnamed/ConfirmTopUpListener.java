/*
 * Reads the amount typed in the top-up dialog and passes it with the card to the fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/** The top-up dialog's OK: the typed sum (0 when not a number) goes to processTopUp for the card. */
public final class ConfirmTopUpListener implements DialogInterface.OnClickListener {
    public final AbstractTopUpFragment fragment;
    public final String card;
    public final EditText input;
    public final byte kind;

    public ConfirmTopUpListener(AbstractTopUpFragment fragment, String card, EditText input, byte kind) {
        this.fragment = fragment;
        this.card = card;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimmed first so surrounding spaces do not affect parsing: ' 150 ' gives 150.
        Integer sum = CardNumbers.parseInt(input.getText().toString().trim());
        // Example: letters give null, so processTopUp receives 0.
        fragment.processTopUp(sum != null ? sum : 0, card);
    }
}
