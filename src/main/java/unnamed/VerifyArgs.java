/*
 * Reads the verify screen's arguments from a Bundle into an immutable value.
 */
package unnamed;

import android.os.Bundle;

/** Arguments of the code screen (nav_verify): isLogin, isReg, expiration (s, -1 none), code_src (-1 none). */
public final class VerifyArgs {
    public final boolean isLogin;
    public final boolean isRegistration;
    public final int expiration;
    public final int codeSource;

    public VerifyArgs(boolean isLogin, boolean isRegistration, int expiration, int codeSource) {
        this.isLogin = isLogin;
        this.isRegistration = isRegistration;
        this.expiration = expiration;
        this.codeSource = codeSource;
    }

    public static VerifyArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(VerifyArgs.class.getClassLoader());
        // Missing keys fall back to false, false, -1 and -1; the bundle keys isReg and code_src
        // differ from the field names, and a null bundle throws.
        return new VerifyArgs(bundle.getBoolean("isLogin", false), bundle.getBoolean("isReg", false), bundle.getInt("expiration", -1), bundle.getInt("code_src", -1));
    }
}
