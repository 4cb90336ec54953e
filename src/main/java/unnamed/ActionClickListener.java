/*
 * Routes a dialog button click to one of six actions chosen by the type byte, casting target and
 * payload to whatever that action expects. Card actions go through the fragment's CardStore.
 * Adding a card checks its format and looks for duplicates, then requests a balance for it.
 * Deleting a card removes it from memory and disk, notifies listeners, unlinks it from the first
 * contact holding it and schedules a delayed task. Contact actions go through
 * EditContactFragment's view model or OneContactFragment. A type paired with the wrong target or
 * payload classes fails with ClassCastException on click.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;

import ru.ixsarix.rodnayasvyaz3.ui.cards.OneCardFragment;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.EditContactFragment;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

/**
 * Dialog button handler; {@code type} selects the action:
 * 0 - append card
 * 1 - unlink card
 * 2 - store the chosen item
 * 3 - delete card
 * 4 - hand the selected value to the contact fragment
 * other - delete contact photo
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Object the action works on; its required class depends on type, for example an EditText for
     * type 0 or an EditContactFragment for types 1 and 2.
     */
    public final Object target;
    /**
     * Extra data for the action: the fragment for type 0, a Card, a list of entries, a card key,
     * an ErrorHolder or a ContactInfo.
     */
    public final Object payload;
    public final byte type;

    public ActionClickListener(Object target, Object payload, byte type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                EditText editText = (EditText) this.target;
                final AbstractTopUpFragment cardsFragment = (AbstractTopUpFragment) this.payload;
                final String cardNumber = editText.getText().toString();
                Logger3 logger = cardsFragment.logger;
                final CardStore cardStore = cardsFragment.repository;
                Logger3.debug(logger, "append card: " + cardNumber);
                // A number passes only if it has exactly 8 characters and CardNumbers.parseNumber
                // returns non-null; a 7-character entry shows the message without being parsed.
                if (cardNumber.length() != 8 ||
                        CardNumbers.parseNumber(cardNumber) == null)
                    cardsFragment.showMessage(2131886353);
                else {
                    // A card already in the store is refused with a formatted message containing
                    // the number, and no request is sent.
                    Card card = cardStore.findCard(cardNumber);
                    if (card != null) {
                        String format = cardsFragment.getString(2131886351, cardNumber);
                        cardsFragment.showError(format);
                        return;
                    } else {
                        Logger3.debug(cardsFragment.logger, "verify card: " + cardNumber);
                        ResponseHandler callback = new ResponseHandler(cardsFragment, cardNumber, (byte) 0);
                        Logger3.debug(cardStore.logger, "get balance (" + cardNumber + ")");
                        // The balance request carries a BalanceCallback holding the store, the
                        // number and a ResponseHandler of type 0 for this fragment.
                        cardStore.repository.fetchBalance(CollectionUtil.balanceRequest(cardNumber), new BalanceCallback(cardStore, cardNumber, callback));
                        return;
                    }
                }
                return;
            case 1:
                EditContactFragment editContactFragment = (EditContactFragment) this.target;
                Card card2 = (Card) payload;
                Logger3.debug(editContactFragment.logger, "  click: unlink");
                ContactsViewModel viewModel = editContactFragment.getViewModel();
                String cardKey = card2.key;
                // Mode is set before the uid check, so it stays UnlinkCard even when the zero-uid
                // branch reports an error instead of calling the api.
                viewModel.mode = ContactAction.UnlinkCard;
                ContactInfo contact = (ContactInfo) viewModel.contactState.getValue();
                Logger3.debug(viewModel.log, "unlink card " + cardKey + " from " + contact);
                // A missing contact or a uid of 0 is never sent to the api; the error goes through
                // reportResult$default.
                if (contact == null || contact.getUidValue() == 0) {
                    ContactsViewModel.reportResult$default(viewModel, "zero uid", 0, 2131886432, 2);
                } else {
                    viewModel.api.unlinkCard(contact.getUidValue(), cardKey, new CardLinkResponseHandler(viewModel, contact, cardKey, (byte) 1));
                }
                return;
            case 2:
                EditContactFragment editContactFragment2 = (EditContactFragment) this.target;
                java.util.ArrayList<String> cardKeys = (java.util.ArrayList<String>) payload;
                // which is the index of the tapped entry; the first token of that entry, split by
                // a space, becomes selectedKey.
                String newKey = StringParser.firstToken(cardKeys.get(which), " ");
                editContactFragment2.selectedKey = newKey;
                Logger3.debug(editContactFragment2.logger, "  -> choice: " + newKey + " [" + which + "]");
                return;
            case 3:
                final OneCardFragment oneCardFragment = (OneCardFragment) this.target;
                final String cardKey2 = (String) this.payload;
                Logger3.debug(oneCardFragment.logger, "delete card: #" + cardKey2);
                final CardStore cardStore2 = oneCardFragment.repository;
                Logger3 storeLogger = cardStore2.logger;
                Logger3.debug(storeLogger, "delete card: " + cardKey2);
                boolean res;
                Card storedCard = cardStore2.findCard(cardKey2);
                if (storedCard == null) {
                    Logger3.warn(storeLogger, "  x: not found");
                    res = false;
                } else {
                    // The card is dropped from the in-memory list before its file is deleted. The
                    // file delete result is only logged, so res is true even if the file stays.
                    cardStore2.cards.remove(storedCard);
                    File cardFile = new File(cardStore2.cardsDir, cardKey2.concat(".json"));
                    Logger3.debug(storeLogger, "delete " + cardFile.getName() + " -> " + cardFile.delete());
                    cardStore2.notifyListeners(CardEvent.Delete, cardKey2);
                    res = true;
                }
                // The message shown depends only on whether the card was found in the store.
                oneCardFragment.showMessage(res ? 2131886849 : 2131886486);
                if (res) {
                    // find the contact the deleted card was linked to
                    ArrayList contacts = CoreHelper.getCoreContext().integratedContacts;
                    ContactInfo contact2 = null;
                    int size = contacts.size();
                    // The loop stops at the first contact whose cards contain the key, so at most
                    // one contact is unlinked.
                    for (int index = 0; index < size; index++) {
                        Object item = contacts.get(index);
                        if (((ContactInfo) item).cards.contains(cardKey2)) {
                            contact2 = (ContactInfo) item;
                            break;
                        }
                    }
                    if (contact2 != null) {
                        Logger3.debug(oneCardFragment.logger, "unlink card from contact");
                        Logger3.debug(oneCardFragment.logger, contact2.toString());
                        CoreHelper.getCoreContext().getAccountApi().unlinkCard(contact2.getUidValue(), cardKey2, new BalanceCallback(oneCardFragment, contact2, cardKey2));
                    }
                    // The follow-up task (type 14) runs 500 ms later through the fragment's view,
                    // and only after a successful delete.
                    oneCardFragment.getView().postDelayed(new TaskRunnable(oneCardFragment, (byte) 14), 500L);
                }
                return;
            case 4:
                ((OneContactFragment) this.target).startCall((String) ((ErrorHolder) this.payload).value);
                break;
            default:
                OneContactFragment oneContactFragment = (OneContactFragment) this.target;
                final ContactInfo ci = (ContactInfo) this.payload;
                // The photo file is the contact uid plus ".jpg" in photoDir. If it is absent
                // nothing changes; otherwise the cached bitmap is cleared and setupPhoto is called
                // again.
                File photoFile = new File(oneContactFragment.photoDir, Strings.withSuffix(ci.uid, ".jpg"));
                if (photoFile.exists()) {
                    photoFile.delete();
                    ci.photoBitmap = null;
                    oneContactFragment.setupPhoto();
                }
                return;
        }
    }
}
