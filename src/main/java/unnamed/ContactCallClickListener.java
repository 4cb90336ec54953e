/*
 * Handles clicks on a contact screen, with the type byte choosing the action. Type 0 shows an
 * empty status. Any other type starts a call to the selected contact. It collects the contact's
 * phone numbers and checks three runtime permissions. If any is missing, it shows a dialog asking
 * for them. Otherwise it calls directly, shows a toast when there is no number, or opens a
 * single-choice chooser when there are several numbers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.ArrayList;

import ru.ixsarix.rodnayasvyaz3.ui.contacts.OneContactFragment;

public final class ContactCallClickListener implements View.OnClickListener {
    public final byte type;
    public final OneContactFragment fragment;

    public ContactCallClickListener(OneContactFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger3 logger;
        Context context;
        byte type = this.type;
        String str = "";
        OneContactFragment fragment = this.fragment;
        switch (type) {
            case 0:
                fragment.showStatus(str);
                return;
            default:
                logger = fragment.logger;
                Logger3.debug(logger, "make call ...");
                // The view model's contact state may hold nothing yet, so a null here only logs an
                // error and no dialog is shown.
                ContactInfo contactInfo = (ContactInfo) fragment.getViewModel().contactState.d();
                if (contactInfo == null) {
                    Logger3.error(logger, "  x: no selected contact");
                } else {
                    ArrayList numbers = new ArrayList<>();
                    // Starts at -1 and becomes 0 as soon as one phone exists, so the chooser
                    // pre-checks the first number. With no phones it stays -1 and nothing is
                    // checked.
                    int selected = -1;
                    for (Object item : contactInfo.phones) {
                        PhoneEntry phone = (PhoneEntry) item;
                        if (selected < 0) {
                            selected = 0;
                        }
                        numbers.add(phone.phone);
                    }
                    context = fragment.Z();
                    context.getClass();
                    String[] permissions = {
                            "android.permission.CAMERA",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.CALL_PHONE"
                    };
                    // Once a permission is found missing, granted stays false for the rest of the
                    // loop. The call proceeds only if all three are granted, so for example CAMERA
                    // denied blocks the call even when CALL_PHONE is allowed.
                    boolean granted = true;
                    for (String permission : permissions) {
                        if (granted) {
                            boolean isGranted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                            if (isGranted) {
                                continue;
                            }
                        }
                        granted = false;
                    }
                    if (!granted) {
                        Logger3.warn(logger, "  x: no call permissions");
                        DialogBuilder permissionDialog = new DialogBuilder(fragment.Z(), 2131951620);
                        DialogParams dialogParams = (DialogParams) permissionDialog.params;
                        dialogParams.iconId = 2131165397;
                        permissionDialog.setTitle(2131886316);
                        permissionDialog.setMessage(2131886317);
                        permissionDialog.setNegativeButton(2131886699, new DialogDismissListener((byte) 8));
                        permissionDialog.setPositiveButton(2131886903, new PermissionRequestListener(fragment, (byte) 0));
                        permissionDialog.show();
                    } else {
                        // The same holder object is given to the chooser listener and to the
                        // positive-button listener, so both work on one shared value. It starts
                        // with the first number.
                        ErrorHolder errorHolder = new ErrorHolder();
                        String number = (String) ListUtils.firstOrNull(numbers);
                        // A missing first number falls back to the empty string, which the length
                        // check below turns into a toast instead of a call.
                        if (number == null) {
                            number = str;
                        }
                        errorHolder.value = number;
                        if (number.length() == 0) {
                            fragment.showToast(2131886305);
                        } else if (numbers.size() == 1) {
                            fragment.startCall((String) errorHolder.value);
                        } else {
                            Logger3.debug(logger, "  -> choose phone number");
                            DialogBuilder chooserDialog = new DialogBuilder(fragment.Z(), 2131951620);
                            DialogParams dialogParams2 = (DialogParams) chooserDialog.params;
                            dialogParams2.iconId = 2131165397;
                            chooserDialog.setTitle(2131886450);
                            // The dialog items are the numbers in the contact's order, so item
                            // index i matches numbers.get(i) for the selection listener.
                            CharSequence[] items = (CharSequence[]) numbers.toArray(new String[0]);
                            PhoneSelectListener listener = new PhoneSelectListener(errorHolder, numbers, fragment, (byte) 1);
                            dialogParams2.items = items;
                            dialogParams2.onClickListener = listener;
                            dialogParams2.checkedItem = selected;
                            dialogParams2.isSingleChoice = true;
                            DialogDismissListener listener2 = new DialogDismissListener((byte) 8);
                            chooserDialog.setNegativeButton(2131886338, listener2);
                            ActionClickListener listener3 = new ActionClickListener(fragment, errorHolder, (byte) 4);
                            chooserDialog.setPositiveButton(2131886425, listener3);
                            chooserDialog.show();
                        }
                    }
                }
                return;
        }
    }
}
