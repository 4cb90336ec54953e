/*
 * Callback for the contact editor with two roles chosen by kind. Kind 0 builds and shows a
 * confirmation dialog for a linked card, whose positive button hands the card to
 * ActionClickListener and whose negative button dismisses. Kind 1 takes a request result: None
 * results are dropped, otherwise an empty event is emitted and the screen leaves, reloads or shows
 * an error.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.contacts.EditContactFragment;

/** Contact editor: 0 a linked card's delete icon (confirm, then unlink); 1 a request result (saved: back; linked/unlinked: reload; failed: error line). */
public final class ItemListener implements CardListListener {
    public final EditContactFragment fragment;
    public final byte kind;

    public ItemListener(EditContactFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            Card card = (Card) value;
            n3 builder = new n3(fragment.requireContext(), 2131951620);
            ((j3) builder.b).c = 2131165404;
            // The dialog message is key and label joined by a space and trimmed, so an empty label
            // leaves just the key.
            builder.g(ru.ixsarix.rodnayasvyaz3.R.string.link_section_label);
            ((j3) builder.b).g = (card.key + " " + card.label).trim();
            builder.f(2131886903, new ActionClickListener(fragment, card, (byte) 1));
            builder.e(2131886699, new DialogDismissListener((byte) 3));
            builder.h();
            return null;
        }
        ActionResult result = (ActionResult) value;
        // None returns before the event is emitted, so nothing on screen changes.
        if (result.mode == ContactAction.None) return null;
        fragment.getViewModel().emitEmptyEvent();
        // Any 2xx code counts as success, e.g. 204; a 404 falls to the error branch.
        if (result.code >= 200 && result.code < 300) {
            if (result.mode == ContactAction.Add || result.mode == ContactAction.Update) fragment.getNavigator().navigateBack();
            else fragment.reloadItems();
        } else {
            // A non-zero id names a string resource used as the text; otherwise code and message
            // are shown, e.g. "500 Internal Error".
            fragment.showError(result.id != 0 ? fragment.getString(result.id) : result.code + " " + result.message);
        }
        return null;
    }
}
