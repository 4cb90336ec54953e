/*
 * Row click handler shared by adapter rows; kind picks which field of the adapter receives the
 * tapped item and through which interface it is invoked.
 */
package unnamed;

import android.view.View;

/** A tapped adapter row hands its item to the adapter's listener: 5 a notice, 9 a service, 10 a FAQ action, 0/7 a call, 6 a contact, 3 a card to unlink. */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final byte kind;

    public ItemClickListener(Object adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 5 goes to the adapter's items field, 9 and 10 to its listener via e, 0, 6 and 7 to
        // its listener as a Step, and 3 to a CallAdapter's extra; an adapter of another type fails
        // with ClassCastException.
        switch (kind) {
            case 5:
                ((mb0) ((MultiTypeAdapter) adapter).items).e(item);
                return;
            case 9:
            case 10:
                ((mb0) (Object) ((MultiTypeAdapter) adapter).listener).e(item);
                return;
            case 0:
            case 6:
            case 7:
                ((Step) ((MultiTypeAdapter) adapter).listener).invoke(item);
                return;
            case 3:
                ((Step) ((CallAdapter) adapter).extra).invoke(item);
                return;
            default:
                // Any other kind fails with IllegalStateException on the first tap.
                throw new IllegalStateException("ItemClickListener kind " + kind);
        }
    }
}
