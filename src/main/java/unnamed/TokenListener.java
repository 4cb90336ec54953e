/*
 * Turns a token callback into the outcome of a Tasks API task: onToken completes source with the
 * result and onException fails it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the pending token task with a token or an error. */
public final class TokenListener {
    public final TaskCompletionSource<InstallationTokenResult> source;

    public TokenListener(TaskCompletionSource<InstallationTokenResult> source) {
        this.source = source;
    }

    public final void onException(Exception e) {
        // trySetException leaves a task that is already complete unchanged.
        this.source.trySetException(e);
    }

    public final void onToken(InstallationTokenResult result) {
        this.source.setResult(result);
    }
}
