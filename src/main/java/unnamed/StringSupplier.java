/*
 * Supplies a value chosen by the type byte. Type 0 builds a new NotificationHelper from the
 * context on every call. Types 1 to 3 read one string resource each, and any other type reads a
 * fourth.
 */
package unnamed;

import android.content.Context;

public final class StringSupplier implements Provider {
    public final byte type;
    public final CallNotifier resources;

    public StringSupplier(CallNotifier resources, byte type) {
        this.type = type;
        this.resources = resources;
    }

    @Override
    public final Object get() {
        byte type = this.type;
        CallNotifier resources = this.resources;
        switch (type) {
            case 0:
                Context context = resources.context;
                return new NotificationHelper(context);
            case 1:
                return resources.context.getString(2131886725);
            case 2:
                return resources.context.getString(2131886719);
            case 3:
                return resources.context.getString(2131886723);
            default:
                return resources.context.getString(2131886721);
        }
    }
}
