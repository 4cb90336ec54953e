/*
 * Collects message-building throw helpers, Insets field getters, and one object whose kind byte
 * picks its behaviour in three callbacks. As a component factory, kinds 6 to 9 return executors
 * and other kinds build installations. As a task continuation, kinds 10 and 11 return fixed codes
 * and other kinds turn a finished task's Bundle into a registration token or an IOException. As an
 * insets listener, it pads the view by the system-bar insets.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import ru.ixsarix.rodnayasvyaz3.ui.login.LoginActivity;
import ru.ixsarix.rodnayasvyaz3.ui.notices.FullScreenNoticeActivity;

public final class ExceptionHelpers implements ResultCallback3, RpcContinuation, WindowInsetsListener {
    public final byte kind;

    /**
     * Ignores its argument and fixes the kind at 22, which reaches the default branch of every
     * switch below.
     */
    public ExceptionHelpers(MediaBinding source) {
        this.kind = (byte) 22;
    }

    public static int getInsetsTop(Insets insets) {
        return insets.top;
    }

    public static ApplicationExitInfo asExitInfo(Object any) {
        return (ApplicationExitInfo) any;
    }

    public static void throwNotSupported() {
        throw new PendingResultException();
    }

    /**
     * Appends the value to the message. Example: value 5 with message "bad: " throws
     * IllegalStateException("bad: 5").
     */
    public static void throwStateWithMessage(Object value, String message) {
        String message2 = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(message2.toString());
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The variants below append two, three or four values in order after the first string, with no
     * separators. Example: ("x", 1, 2) gives "x12".
     */
    public static void throwStateWithTwo(String a, Object b, Object c) {
        String message = new StringBuilder(a).append(b).append(c).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwStateWithThree(String a, Object b, Object c, Object d) {
        String message = new StringBuilder(a).append(b).append(c).append(d).toString();
        throw new IllegalStateException(message);
    }

    public static void throwStateWithFour(String a, Object b, Object c, Object d, Object e) {
        String message = new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
        throw new IllegalStateException(message.toString());
    }

    public static int getInsetsRight(Insets insets) {
        return insets.right;
    }

    public static void throwIO(Object value, String message) throws IOException {
        String message2 = new StringBuilder(message).append(value).toString();
        throw new IOException(message2);
    }

    public static int getInsetsBottom(Insets insets) {
        return insets.bottom;
    }

    /**
     * Behaves like throwStateWithMessage: the prefix comes first in the text even though it is the
     * second argument.
     */
    public static void throwStateNoThrows(Object any, String prefix) {
        String msg = new StringBuilder(prefix).append(any).toString();
        throw new IllegalStateException(msg);
    }

    @Override
    public Object invoke(ComponentContainer viewModelInfo) {
        // Kinds 6 to 8 read the registrar's lazy executor holders. Kind 9 returns the inline
        // executor. Every other kind, including 22, delegates to the installations registrar with
        // the container.
        switch (kind) {
            case 6:
                return ExecutorsRegistrar.a.get();

            case 7:
                return ExecutorsRegistrar.c.get();

            case 8:
                return ExecutorsRegistrar.b.get();

            case 9:
                LazyInstance lazyExecutor = ExecutorsRegistrar.a;
                return InlineExecutor.INSTANCE;

            default:
                return FirebaseInstallationsRegistrar.a(viewModelInfo);
        }
    }

    @Override
    public Object awaitRegistrationId(PendingTask task) {
        try {
            // Kinds 10 and 11 return their codes without reading the task. Every other kind
            // requires the task to be a finished TaskImpl.
            switch (kind) {
                case 10:
                    return 403;

                case 11:
                    return -1;

                default:
                    TaskImpl task1 = (TaskImpl) task;
                    Object result;
                    // Reads the task's state under its lock. An unfinished task raises
                    // IllegalStateException, and a canceled task raises CancellationException. An
                    // IOException failure is rethrown as is, and any other failure is wrapped in
                    // TaskFailureException.
                    synchronized (task1.lock) {
                        if (!task1.complete) {
                            throw new IllegalStateException("Task is not yet complete");
                        }
                        if (task1.canceled) {
                            throw new CancellationException("Task is already canceled.");
                        }
                        if (IOException.class.isInstance(task1.exception)) {
                            throw (Throwable) IOException.class.cast(task1.exception);
                        }
                        if (task1.exception != null) {
                            throw new TaskFailureException(task1.exception);
                        }
                        result = task1.result;
                    }
                    // Checks the bundle in a fixed order: registration_id, then unregistered, then
                    // error. An error of "RST" becomes INSTANCE_ID_RESET, and any other error text
                    // becomes the IOException message. A bundle with none of these is logged and
                    // treated as SERVICE_NOT_AVAILABLE.
                    Bundle bundle = (Bundle) result;
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    String token = bundle.getString("registration_id");
                    if (token != null) {
                        return token;
                    }
                    token = bundle.getString("unregistered");
                    if (token != null) {
                        return token;
                    }
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException leave this method even though its
            // signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public InsetsHolder applyWindowInsets(View v, InsetsHolder insets) {
        // Both branches pad the view by the insets for mask 519 on all four sides and return the
        // insets unchanged. Kind 21 differs only in the activity constant it reads.
        switch (kind) {
            case 21: {
                int value = FullScreenNoticeActivity.STABLE;
                v.getClass();
                EdgeInsets systemBars = insets.impl.getInsetsForType(519);
                systemBars.getClass();
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            default: {
                int value = LoginActivity.DEFAULT_VALUE;
                v.getClass();
                EdgeInsets systemBars2 = insets.impl.getInsetsForType(519);
                systemBars2.getClass();
                v.setPadding(systemBars2.left, systemBars2.top, systemBars2.right, systemBars2.bottom);
                return insets;
            }
        }
    }

    public ExceptionHelpers(byte kind) {
        this.kind = kind;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
