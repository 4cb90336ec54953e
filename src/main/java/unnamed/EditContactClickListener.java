/*
 * One listener per fragment and kind byte handles clicks in the contact editor: field taps, the
 * two save buttons and card linking. The link path builds a single-choice dialog of the cards not
 * yet on the contact and registers this same object for one dialog button, so
 * onClick(DialogInterface, int) sends the link request through the view model's api.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import java.util.ArrayList;
import ru.ixsarix.rodnayasvyaz3.R;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.EditContactFragment;

/** Contact editor clicks: 0/1 a field (clears its error), 2 save a new contact, 3 save the edit, 4 link a card (chooser; its OK sends the link). */
public final class EditContactClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final EditContactFragment fragment;
    public final byte kind;

    public EditContactClickListener(EditContactFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Logger.info(fragment.logger, "  click: " + kind);
        fragment.showError("");
        switch (kind) {
            case 0:
            case 1:
                ((TextInputEditText) view).setError(null);
                return;
            case 2:
                // Nothing is sent unless validateInput passes; the view model gets fieldValues as
                // they stand.
                if (fragment.validateInput()) fragment.getViewModel().addContact(fragment.fieldValues);
                return;
            case 3:
                if (fragment.validateInput()) fragment.getViewModel().updateContact(fragment.fieldValues);
                return;
            // Kind 4 and any other unlisted kind end up here.
            default:
                ContactInfo contact = fragment.getViewModel().contactState.getValue();
                ArrayList<String> choices = new ArrayList<>();
                for (Object o : CoreHelper.getCoreContext().getCardStore().cards) {
                    Card card = (Card) o;
                    // Keeps cards whose key the contact lacks, as key and label trimmed, e.g. key
                    // 7 and label Home give "7 Home"; a null contact yields no choices, so the
                    // no-card error shows.
                    if (contact != null && !contact.cards.contains(card.key)) choices.add((card.key + " " + card.label).trim());
                }
                if (choices.isEmpty()) {
                    fragment.showError(fragment.getString(R.string.error_no_card));
                    return;
                }
                // Preset from the first choice, matching checkedItem 0 below, so the button
                // handler has a key even if the list is never tapped.
                fragment.selectedKey = StringParser.firstToken(choices.get(0), " ");
                n3 builder = new n3(fragment.requireContext(), 2131951620);
                j3 params = (j3) builder.b;
                params.c = 2131165403;
                builder.setTitle(R.string.link_section_label);
                params.items = choices.toArray(new String[0]);
                params.onClickListener = new ActionClickListener(fragment, choices, (byte) 2);
                params.checkedItem = 0;
                params.isSingleChoice = true;
                builder.f(2131886727, this);
                builder.e(2131886338, new DialogDismissListener((byte) 4));
                builder.h();
        }
    }

    /** The chooser's OK: links the chosen card to the contact (PUT /abook/entry/<uid>/card/<key>). */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ContactsViewModel vm = fragment.getViewModel();
        ContactInfo contact = vm.contactState.getValue();
        String key = fragment.selectedKey;
        vm.mode = ContactAction.LinkCard;
        Logger3.debug(vm.log, "link card " + key + " to " + contact);
        // mode is already LinkCard here, so this failure report is made in that mode and no
        // request is sent.
        if (contact == null || contact.getUidValue() == 0 || key.length() == 0) {
            ContactsViewModel.reportResult$default(vm, "zero uid", 0, 2131886432, 2);
            return;
        }
        // E.g. uid 15 and key 7 give the path /abook/entry/15/card/7; the handler gets the contact
        // and key for its reply.
        vm.api.request("linkCard", 2, "/abook/entry/" + contact.getUidValue() + "/card/" + key, "", new CardLinkResponseHandler(vm, contact, key, (byte) 0));
    }
}
