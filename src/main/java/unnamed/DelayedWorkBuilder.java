/*
 * Thin wrapper over WorkManager's one-time request builder that exposes only an initial delay;
 * each setDelay replaces the one before.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

/** Builds a one-time work request that may start only after a delay. */
public final class DelayedWorkBuilder {
    private final OneTimeWorkRequest.Builder builder;

    public DelayedWorkBuilder(Class<? extends ListenableWorker> worker) {
        builder = new OneTimeWorkRequest.Builder(worker);
    }

    /**
     * Returns this so calls can be chained before build().
     */
    public DelayedWorkBuilder setDelay(long delay, TimeUnit unit) {
        builder.setInitialDelay(delay, unit);
        return this;
    }

    public OneTimeWorkRequest build() {
        return builder.build();
    }
}
