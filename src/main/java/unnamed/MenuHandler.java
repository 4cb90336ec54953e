/*
 * Routes options-menu creation and item clicks for several fragment screens through one class,
 * with the kind byte choosing which fragment type the stored fragment is cast to. c inflates and
 * adjusts the menu for that kind and a reacts to a chosen item, so both methods must be given the
 * same kind. Kinds 0 to 6 cover the account, card list, contact list, notices, single card, single
 * contact and registration fragments, and any other value is treated as the web fragment. A kind
 * that does not match the fragment's runtime class makes the cast throw ClassCastException. Most
 * clicks log the item title through Logger3 and then either act directly or set up an n3 with
 * resources and two click listeners and call h on it.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import ru.ixsarix.rodnayasvyaz3.ui.account.AccountFragmentOne;
import ru.ixsarix.rodnayasvyaz3.ui.cards.CardsFragment;
import ru.ixsarix.rodnayasvyaz3.ui.cards.OneCardFragment;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.ContactsFragment;
import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;
import ru.ixsarix.rodnayasvyaz3.ui.login.RegisterFragment;
import ru.ixsarix.rodnayasvyaz3.ui.notices.NoticesFragment;
import ru.ixsarix.rodnayasvyaz3.ui.services.WebFragment;

public final class MenuHandler implements fp0 {
    /**
     * Selects the switch branch in both a and c; the fragment's runtime class must match it,
     * because each branch casts fragment to its own type.
     */
    public final byte kind;
    public final BaseFragment fragment;

    public MenuHandler(BaseFragment baseFragment, byte kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }

    /**
     * Returns true only from kind 2 when item 2131230949 is handled; every other kind returns
     * false even after acting on the item.
     */
    @Override
    public final boolean a(MenuItem menuItem) {
        String userName;
        byte kind = this.kind;
        // Fallback text for the account dialogs: when the view model holds no account or its
        // userName is null, the message is formatted with this empty string.
        String name = "";
        String key = null;
        // Only kind 2 reads this, setting it to false for items it does not recognise.
        boolean handled = true;
        BaseFragment baseFragment = this.fragment;
        // Calling getClass on a null menuItem throws NullPointerException before any branch runs;
        // c does the same for both of its arguments.
        menuItem.getClass();
        switch (kind) {
            case 0: {
                AccountFragmentOne accountFragmentOne = (AccountFragmentOne) baseFragment;
                Logger3.log(accountFragmentOne.logger, "menu: " + menuItem.getTitle());
                int itemId = menuItem.getItemId();
                // Same id that c stores as saveItem and disables when the account menu is created.
                if (itemId == 2131230774) {
                    accountFragmentOne.updateAccount();
                } else if (itemId == 2131230773) {
                    Logger3.log(accountFragmentOne.logger, "log out account");
                    Context context = accountFragmentOne.Z();
                    context.getClass();
                    n3 dialogBuilder = new n3(context, 2131951620);
                    j3 dialogParams = (j3) dialogBuilder.b;
                    dialogParams.c = 2131165447;
                    dialogBuilder.g(2131886558);
                    AccountInfo2 accountInfo = (AccountInfo2) accountFragmentOne.getViewModel().account.d();
                    if (accountInfo != null && (userName = accountInfo.userName) != null) {
                        name = userName;
                    }
                    dialogParams.g = accountFragmentOne.p(2131886755, name);
                    dialogBuilder.f(2131886903, new LogoutClickListener(accountFragmentOne, (byte) 0));
                    dialogBuilder.e(2131886699, new CancelClickListener((byte) 0));
                    dialogBuilder.h();
                } else if (itemId == 2131230772) {
                    Logger3.log(accountFragmentOne.logger, "delete account");
                    Context context = accountFragmentOne.Z();
                    context.getClass();
                    n3 dialogBuilder = new n3(context, 2131951620);
                    j3 dialogParams = (j3) dialogBuilder.b;
                    dialogParams.c = 2131165446;
                    dialogBuilder.g(2131886867);
                    AccountInfo2 accountInfo = (AccountInfo2) accountFragmentOne.getViewModel().account.d();
                    if (accountInfo != null && (userName = accountInfo.userName) != null) {
                        name = userName;
                    }
                    dialogParams.g = accountFragmentOne.p(2131886753, name);
                    dialogBuilder.f(2131886903, new LogoutClickListener(accountFragmentOne, (byte) 1));
                    dialogBuilder.e(2131886699, new CancelClickListener((byte) 0));
                    dialogBuilder.h();
                }
                return false;
            }
            case 1: {
                CardsFragment cardsFragment = (CardsFragment) baseFragment;
                // showError is called with an empty string before the title is logged, as in kind
                // 4, so it runs for every item of these menus.
                cardsFragment.showError("");
                Logger3.log(cardsFragment.logger, "menu: " + menuItem.getTitle());
                // The only item acted on here; kinds 1 and 4 can share this id because c inflates
                // the same menu resource for both.
                if (menuItem.getItemId() == 2131230895) {
                    cardsFragment.showAppendCardDialog();
                }
                return false;
            }
            case 2: {
                ContactsFragment contactsFragment = (ContactsFragment) baseFragment;
                Logger3.log(contactsFragment.logger, "menu: " + menuItem.getTitle());
                if (menuItem.getItemId() == 2131230949) {
                    ((ContactsViewModel) contactsFragment.viewModel$delegate.getValue()).contactState.i(null);
                    contactsFragment.getNavigator().c(2131231233, null, null);
                } else {
                    // An unrecognised item returns false; this matched item is the only way a
                    // returns true.
                    handled = false;
                }
                return handled;
            }
            case 3: {
                NoticesFragment noticesFragment = (NoticesFragment) baseFragment;
                Logger3.log(noticesFragment.logger, "menu: " + menuItem.getTitle());
                if (menuItem.getItemId() == 2131231172) {
                    Logger3.log(noticesFragment.logger, "clear ...");
                    // With no notices the attempt is only logged, and no n3 is built.
                    if (noticesFragment.noticeRepository.notices.isEmpty()) {
                        Logger3.log(noticesFragment.logger, "  x: empty");
                    } else {
                        n3 dialogBuilder = new n3(noticesFragment.Z(), 2131951620);
                        ((j3) dialogBuilder.b).c = 2131165445;
                        dialogBuilder.g(2131886715);
                        dialogBuilder.d(2131886716);
                        dialogBuilder.f(2131886903, new ClearNoticesListener(noticesFragment, (byte) 2));
                        dialogBuilder.e(2131886699, new CancelClickListener((byte) 6));
                        dialogBuilder.h();
                    }
                }
                return false;
            }
            case 4: {
                OneCardFragment oneCardFragment = (OneCardFragment) baseFragment;
                oneCardFragment.showError("");
                // The card key gates every item of kind 4: a missing card, a null key or an empty
                // key such as "" only shows toast 2131886705 and skips both the title log and all
                // item handling.
                Card card = (Card) oneCardFragment.getViewModel().card.d();
                if (card != null) {
                    key = card.key;
                }
                if (key == null || key.length() == 0) {
                    oneCardFragment.showToast(2131886705);
                } else {
                    Logger3.log(oneCardFragment.logger, "menu: " + menuItem.getTitle());
                    int itemId = menuItem.getItemId();
                    if (itemId == 2131230903) {
                        AbstractTopUpFragment.showTopUpDialog(oneCardFragment, key);
                    } else if (itemId == 2131230895) {
                        oneCardFragment.showAppendCardDialog();
                    } else if (itemId == 2131230898) {
                        // The confirmation text is formatted with the card key, and the same key
                        // is passed to an ActionClickListener with byte 3.
                        n3 dialogBuilder = new n3(oneCardFragment.Z(), 2131951620);
                        j3 dialogParams = (j3) dialogBuilder.b;
                        dialogParams.c = 2131165404;
                        dialogBuilder.g(2131886349);
                        dialogParams.g = oneCardFragment.p(2131886350, key);
                        dialogBuilder.f(2131886903, new ActionClickListener(oneCardFragment, key, (byte) 3));
                        dialogBuilder.e(2131886699, new CancelClickListener((byte) 1));
                        dialogBuilder.h();
                    }
                }
                return false;
            }
            case 5: {
                OneContactFragment oneContactFragment = (OneContactFragment) baseFragment;
                Logger3.log(oneContactFragment.logger, "menu: " + menuItem.getTitle());
                int itemId = menuItem.getItemId();
                if (itemId == 2131230941) {
                    ContactInfo contactInfo = (ContactInfo) oneContactFragment.getViewModel().contactState.d();
                    if (contactInfo != null) {
                        // A messageId of 0 means the action is allowed. Ordinal 1 keeps
                        // 2131886441, ordinals 3, 4 and 5 give 2131886442, and other ordinals give
                        // 2131886444 when getUidValue is 0 and 0 otherwise; for example, ordinal 2
                        // with uid 7 ends at 0 and navigates.
                        int ordinal = contactInfo.type.ordinal();
                        int messageId = 2131886441;
                        if (ordinal != 1) {
                            if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
                                messageId = 2131886442;
                            } else if (contactInfo.getUidValue() == 0) {
                                messageId = 2131886444;
                            } else {
                                messageId = 0;
                            }
                        }
                        // Any positive id is a refusal shown as a toast; only 0 reaches
                        // navigation, which passes the fragment's f.
                        if (messageId > 0) {
                            oneContactFragment.showToast(messageId);
                        } else {
                            oneContactFragment.getNavigator().c(2131231233, oneContactFragment.f, null);
                        }
                    }
                } else if (itemId == 2131230939) {
                    ContactInfo contactInfo = (ContactInfo) oneContactFragment.getViewModel().contactState.d();
                    // Logged before the null check, so a missing contact appears in the log as
                    // null.
                    Logger3.log(oneContactFragment.logger, "delete contact: " + contactInfo);
                    if (contactInfo != null) {
                        // Same pattern with different refusals: ordinal 1 gives 2131886438,
                        // ordinals 3, 4 and 5 give 2131886439, and other ordinals keep 2131886444
                        // unless getUidValue is non-zero, which clears it to 0; for example,
                        // ordinal 0 with uid 0 shows 2131886444.
                        int ordinal = contactInfo.type.ordinal();
                        int messageId = 2131886444;
                        if (ordinal != 1) {
                            if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
                                messageId = 2131886439;
                            } else if (contactInfo.getUidValue() != 0) {
                                messageId = 0;
                            }
                        } else {
                            messageId = 2131886438;
                        }
                        if (messageId > 0) {
                            oneContactFragment.showToast(messageId);
                        } else {
                            // Only a zero messageId reaches this n3 setup, whose text is formatted
                            // with the contact's displayName and whose f listener is a
                            // DeleteContactListener with byte 1.
                            n3 dialogBuilder = new n3(oneContactFragment.Z(), 2131951620);
                            j3 dialogParams = (j3) dialogBuilder.b;
                            dialogBuilder.g(2131886427);
                            dialogParams.c = 2131165415;
                            dialogParams.g = oneContactFragment.p(2131886430, contactInfo.displayName);
                            dialogBuilder.f(2131886903, new DeleteContactListener(oneContactFragment, (byte) 1));
                            dialogBuilder.e(2131886699, new CancelClickListener((byte) 9));
                            dialogBuilder.h();
                        }
                    }
                } else if (itemId == 2131230940) {
                    ContactInfo contactInfo = (ContactInfo) oneContactFragment.getViewModel().contactState.d();
                    if (contactInfo != null) {
                        // This item compares against the ContactType constant instead of ordinals:
                        // Android contacts get toast 2131886441, contacts without photoBitmap get
                        // 2131886443, and only the rest reach an ActionClickListener with byte 5
                        // that carries the whole contactInfo.
                        if (contactInfo.type == ContactType.Android) {
                            oneContactFragment.showToast(2131886441);
                        } else if (contactInfo.photoBitmap == null) {
                            oneContactFragment.showToast(2131886443);
                        } else {
                            n3 dialogBuilder = new n3(oneContactFragment.Z(), 2131951620);
                            dialogBuilder.g(2131886428);
                            ((j3) dialogBuilder.b).c = 2131165416;
                            dialogBuilder.d(2131886429);
                            dialogBuilder.e(2131886699, new CancelClickListener((byte) 8));
                            dialogBuilder.f(2131886903, new ActionClickListener(oneContactFragment, contactInfo, (byte) 5));
                            dialogBuilder.h();
                        }
                    }
                }
                return false;
            }
            case 6: {
                RegisterFragment registerFragment = (RegisterFragment) baseFragment;
                Logger3.log(registerFragment.logger, "menu: " + menuItem.getTitle());
                if (menuItem.getItemId() == 2131231371) {
                    registerFragment.submitRegistration();
                }
                return false;
            }
            default: {
                // Any kind above 6 lands here, so the stored fragment must be a WebFragment.
                WebFragment webFragment = (WebFragment) baseFragment;
                Logger3.log(webFragment.logger, "menu: " + menuItem.getTitle());
                int itemId = menuItem.getItemId();
                // Items 2131231572 and 2131231573 step the WebView back and forward through its
                // history; other items do nothing.
                if (itemId == 2131231572) {
                    EmojiMetadataRepo binding = webFragment.binding;
                    // A null binding goes to og0.M with the field name, and throw null then raises
                    // NullPointerException before any navigation.
                    if (binding == null) {
                        og0.M("binding");
                        throw null;
                    }
                    ((WebView) binding.content).goBack();
                } else if (itemId == 2131231573) {
                    EmojiMetadataRepo binding = webFragment.binding;
                    if (binding == null) {
                        og0.M("binding");
                        throw null;
                    }
                    ((WebView) binding.content).goForward();
                }
                return false;
            }
        }
    }

    /**
     * Each kind inflates its own menu resource, and the cases line up with those of a; kinds 1 and
     * 4 share 2131558401 but hide different items of it.
     */
    @Override
    public final void c(Menu menu, MenuInflater menuInflater) {
        byte kind = this.kind;
        BaseFragment baseFragment = this.fragment;
        menu.getClass();
        menuInflater.getClass();
        switch (kind) {
            case 0:
                menuInflater.inflate(2131558400, menu);
                AccountFragmentOne accountFragmentOne = (AccountFragmentOne) baseFragment;
                // saveItem is stored on the fragment even when findItem returns null; the null
                // check guards only setEnabled, so the item starts disabled whenever it exists.
                MenuItem saveItem = menu.findItem(2131230774);
                accountFragmentOne.saveItem = saveItem;
                if (saveItem != null) {
                    saveItem.setEnabled(false);
                }
                break;
            case 1:
                menuInflater.inflate(2131558401, menu);
                // Kind 1 hides 2131230903 and 2131230898, the ids that kind 4 of a handles with
                // showTopUpDialog and an ActionClickListener.
                menu.findItem(2131230903).setVisible(false);
                menu.findItem(2131230898).setVisible(false);
                break;
            case 2:
                menuInflater.inflate(2131558402, menu);
                break;
            case 3:
                menuInflater.inflate(2131558405, menu);
                break;
            case 4:
                menuInflater.inflate(2131558401, menu);
                // Kind 4 hides only 2131230895, the id that kind 1 handles with
                // showAppendCardDialog.
                menu.findItem(2131230895).setVisible(false);
                break;
            case 5:
                menuInflater.inflate(2131558406, menu);
                break;
            case 6:
                menuInflater.inflate(2131558407, menu);
                break;
            default:
                menuInflater.inflate(2131558408, menu);
                break;
        }
    }
}
