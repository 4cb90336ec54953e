/*
 * One Supplier class stands in for three LoginActivity providers, picked by the kind byte given at
 * construction. Each get() asks the activity again, so nothing is cached here.
 */
package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;

public final class LoginActivityProvider implements java.util.function.Supplier {
    public final byte kind;
    public final LoginActivity activity;

    public LoginActivityProvider(LoginActivity loginActivity, byte b) {
        this.kind = b;
        this.activity = loginActivity;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        LoginActivity loginActivity = this.activity;
        switch (b) {
            case 0:
                return loginActivity.provideFactory();
            case 1:
                return loginActivity.provideStore();
            // Any kind other than 0 or 1 supplies the extras.
            default:
                return loginActivity.provideExtras();
        }
    }
}
