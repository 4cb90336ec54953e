/*
 * Provider whose provide() returns one of three MainActivity values chosen by kind: 0 gives
 * primaryValue, 1 gives secondaryValue, and any other byte gives defaultValue.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.MainActivity;

public final class MainActivitySupplier implements Provider {
    public final MainActivity activity;
    public final byte kind;

    public MainActivitySupplier(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object provide() {
        byte kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: return activity.primaryValue();
            case 1: return activity.secondaryValue();
            default: return activity.defaultValue();
        }
    }
}
