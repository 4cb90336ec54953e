/*
 * Pairs an intent with its own completion source. The receiver completes the source once, and that
 * resolves the task the sender waits on.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent handed to a service, and the completion its sender waits on. */
public final class ServiceIntent {
    public final Intent intent;
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public ServiceIntent(Intent intent) { this.intent = intent; }
}
