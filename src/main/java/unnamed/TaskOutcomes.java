/*
 * Builds, from a task's outcome, the values a continuation resumes with. success returns the value
 * unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

/** Task outcomes in Kotlin's Result form: a value as is, an error wrapped by createFailure. */
public final class TaskOutcomes {
    public static Object success(Object value) {
        return value;
    }

    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    public static Throwable extractError(Task task) {
        Exception error = task.getException();
        // A task that reports no exception is treated as cancelled, so the error becomes a
        // CancellationException that names the task.
        return error != null ? error : new CancellationException("Task " + task + " was cancelled normally.");
    }
}
