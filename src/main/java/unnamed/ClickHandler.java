/*
 * Click listener used for two actions of a payment-link adapter. The kind byte picks which of the
 * adapter's handlers receives the bound PayLink.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final PaymentLinkAdapter adapter;
    public final byte kind;
    public final PayLink item;

    public ClickHandler(PaymentLinkAdapter adapter, PayLink item, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        PaymentLinkAdapter adapter;
        // Kind 0 routes to linkHandler, and every other value, not only 1, routes to cardHandler.
        // Both handlers are cast to PayLinkHandler, so a handler of another type throws
        // ClassCastException here.
        switch (this.kind) {
            case 0:
                adapter = this.adapter;
                ((PayLinkHandler) adapter.linkHandler).e(this.item);
                break;
            default:
                adapter = this.adapter;
                ((PayLinkHandler) adapter.cardHandler).e(this.item);
        }

    }
}
