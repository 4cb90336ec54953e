/*
 * Carries out one of two actions on a PayLink for a PayLinkFragment, chosen by kind, and returns
 * kotlin Unit either way. Kind 0 navigates with e() only when openLink returns true. Any other
 * kind copies the link to the clipboard as plain text labelled "PayLink:" plus the link name, logs
 * the toast id and shows a long toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

import ru.ixsarix.rodnayasvyaz3.ui.cards.PayLinkFragment;

public final class PayLinkHandler implements mb0 {
    public final byte kind;
    public final PayLinkFragment fragment;

    public PayLinkHandler(PayLinkFragment payLinkFragment, byte kind) {
        this.kind = kind;
        this.fragment = payLinkFragment;
    }

    @Override
    public final Object e(Object obj) {
        byte kind = this.kind;
        Object unit = kotlin.Unit.INSTANCE;
        PayLinkFragment payLinkFragment = this.fragment;
        PayLink payLink = (PayLink) obj;
        switch (kind) {
            case 0:
                // getClass throws NullPointerException when the value passed in is null.
                payLink.getClass();
                if (payLinkFragment.openLink(payLink)) {
                    payLinkFragment.getNavigator().e();
                }
                return unit;
            default:
                payLink.getClass();
                payLinkFragment.Z().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("PayLink:".concat(payLink.name), payLink.link));
                Logger3.log(payLinkFragment.logger, "toast: 2131886736");
                Toast.makeText(payLinkFragment.Z(), 2131886736, 1).show();
                return unit;
        }
    }
}
