/*
 * Subclasses state through isScopeAware whether they run when cancelling starts, and receive the
 * cause in onCancelled.
 */
package unnamed;

/**
 * Handler in the list of a job. The job sets itself in job when it installs the node; a scope-aware
 * node already runs when the job starts cancelling, any other only when it completes.
 */
public abstract class JobListenerNode {
    public JobParent job;

    public final JobParent getJob() {
        return job;
    }

    public abstract boolean isScopeAware();

    public abstract void onCancelled(Throwable cause);
}
