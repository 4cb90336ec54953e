/*
 * Keeps a card's label matched to its text field. After each edit, the trimmed text replaces the
 * label, the card is marked, the cards are saved, and listeners get a Refresh for that card's key.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import ru.ixsarix.rodnayasvyaz3.ui.cards.OneCardFragment;

/** The one-card label field: a changed label is kept on the card and saved to its file. */
public final class TextWatcherAdapter implements TextWatcher {
    public final OneCardFragment fragment;
    public final byte kind;

    public TextWatcherAdapter(OneCardFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        Card card = fragment.getViewModel().card.getValue();
        String label = s.toString().trim();
        // Skips when no card is loaded or the trimmed text equals the label. Typing a trailing
        // space therefore triggers no save.
        if (card == null || label.equals(card.label)) return;
        card.label = label;
        card.marked = true;
        CardStore.saveCards(fragment.repository);
        // Listeners are told only after saveCards has returned.
        fragment.repository.notifyListeners(CardEvent.Refresh, card.key);
    }
}
