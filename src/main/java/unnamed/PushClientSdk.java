/*
 * init stores the application context, not the context passed in, and the config in shared static
 * fields. refresh reaches the token service through PushComponents and issues a token for the
 * caller's package name.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** The push client: init once from the Application; refresh then issues a new token for the app. */
public final class PushClientSdk {
    public static final AtomicBoolean initState = new AtomicBoolean();

    public static void init(Context context, PushClientConfig config) {
        ClientContext.context = context.getApplicationContext();
        CoreComponents.config = config;
        // initState is set only after context and config are stored, so a true value means both
        // are in place.
        initState.set(true);
    }

    public static void refresh(Context context) {
        PushComponents.tokenManager().issue(context.getPackageName());
    }
}
