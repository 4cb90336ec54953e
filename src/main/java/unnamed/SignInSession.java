/*
 * Immutable bundle of what one sign-in client session carries: its context, listener and callback,
 * extra arguments, options, session id and account. Fields are set once in the constructor and
 * never replaced. The account is typed Object, so readers must cast it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/** A sign-in client session: its context, listeners, options and session id. */
public final class SignInSession {
    public final Context context;
    public final Listener2 listener;
    public final Bundle extras;
    public final Callback callback;
    public final Options options;
    public final String sessionId;
    public final Object account;

    public SignInSession(Context context, Listener2 listener, Bundle extras, Callback callback, Options options, String sessionId, Object account) {
        this.context = context;
        this.listener = listener;
        this.extras = extras;
        this.callback = callback;
        this.options = options;
        this.sessionId = sessionId;
        this.account = account;
    }
}
