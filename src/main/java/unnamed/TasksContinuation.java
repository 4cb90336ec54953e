/*
 * continueWith receives the finished task and may throw a checked exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/** Turns a finished task into the next result. */
public interface TasksContinuation {
    Object continueWith(Task task) throws Exception;
}
