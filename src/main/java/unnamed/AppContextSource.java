/*
 * Finds the running Application by reflection on the platform's ActivityThread.currentApplication,
 * called statically with a null receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Supplies the application context of the running process. */
public final class AppContextSource implements Function0<Object> {
    public static final AppContextSource INSTANCE = new AppContextSource();

    @Override
    public Object invoke() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an IllegalStateException, with the original exception
            // as its cause.
            throw new IllegalStateException("No application context", e);
        }
    }
}
