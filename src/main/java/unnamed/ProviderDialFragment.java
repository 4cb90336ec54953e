/*
 * Supplies a value from the DialFragment's P() on demand, chosen by kind: kind 0 returns P().b(),
 * kind 1 returns P().a(), and any other kind returns P().h() as a ViewModelProvider.Factory after
 * a null check through getClass.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.call.DialFragment;

public final class ProviderDialFragment implements bb0 {
    public final byte kind;
    public final DialFragment fragment;

    public ProviderDialFragment(DialFragment dialFragment, byte kind) {
        this.kind = kind;
        this.fragment = dialFragment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.fragment.P().b();
            case 1:
                return this.fragment.P().a();
            default:
                androidx.lifecycle.ViewModelProvider.Factory value = this.fragment.P().h();
                value.getClass();
                return value;
        }
    }
}
