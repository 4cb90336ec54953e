/*
 * Passes at most one event downstream. The first of onNext, onError or dispose sets the shared
 * done flag, and every later call of those three does nothing. onSubscribe is forwarded unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleShotObserver implements Observer, Disposable {
    public final Observer downstream;
    public final AtomicBoolean done;
    public final AtomicReference upstream;

    public SingleShotObserver(Observer downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.done = new AtomicBoolean();
        this.upstream = new AtomicReference(null);
    }

    @Override
    public final void onNext(Object value) {
        // compareAndSet checks and sets the flag in one atomic step, so two concurrent callers
        // cannot both get through.
        if (this.done.compareAndSet(false, true)) {
            this.downstream.onNext(value);
        }
    }

    @Override
    public final void dispose() {
        if (this.done.compareAndSet(false, true)) {
            // getAndSet(null) takes the reference out, so the upstream is disposed at most once.
            Disposable disposable = (Disposable) this.upstream.getAndSet(null);
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.done.compareAndSet(false, true)) {
            this.downstream.onError(throwable);
        }
    }
}
