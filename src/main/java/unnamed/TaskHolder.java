/*
 * Keeps one CompletableDeferred in a final field. Completing it resumes whoever awaits it.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** Holds the deferred that a finished task completes. */
public final class TaskHolder {
    public final CompletableDeferred<Object> source;

    public TaskHolder(CompletableDeferred<Object> source) { this.source = source; }
}
