/*
 * Each invoke builds a new value from owner, whose type must match kind: CallActivity for 1,
 * CheckupFragment for 2 and CheckupViewModel for 3.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;
import ru.ixsarix.rodnayasvyaz3.ui.home.CheckupFragment;

/** Lazy values of screens, by kind: 1 the call screen's orientation listener, 2 the check-up list adapter, 3 the check-up's status holders. */
public final class AccountProvider implements Function0 {
    public final Object owner;
    public final byte kind;

    public AccountProvider(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return new CallOrientationListener((CallActivity) owner);
            case 2:
                return new CheckupAdapter(((CheckupFragment) owner).items);
            case 3: {
                CheckupViewModel vm = (CheckupViewModel) owner;
                // A fixed-size list of the seven status holders, in this order.
                return java.util.Arrays.asList(vm.onlineStatus, vm.availabilityStatus, vm.coreStatus, vm.accountStatus, vm.serviceStatus, vm.telecomStatus, vm.permissionsStatus);
            }
            default:
                // Any other kind, 0 included, throws.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
