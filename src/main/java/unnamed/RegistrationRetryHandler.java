/*
 * Adapts a Play services task Continuation so that implementers write registrationRetry instead of
 * then. The then method passes the task straight through and returns whatever registrationRetry
 * returns.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Continuation of a token request task that may retry the registration. */
public interface RegistrationRetryHandler extends Continuation<Object, Object> {
    Object registrationRetry(Task task);

    @Override
    default Object then(Task<Object> task) { return registrationRetry(task); }
}
