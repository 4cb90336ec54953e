/*
 * Base for token requests: requestToken returns a Task, and installations is a public mutable
 * field.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/** Asks the messaging backend for a registration token. */
public abstract class MessagingRpc {
    public Installations installations;

    public abstract Task requestToken();
}
