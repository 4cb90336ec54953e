/*
 * An executor that runs each task synchronously on the caller, whose exceptions reach the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Kind 5: runs each task at once on the calling thread. */
public final class ParcelHelper implements Executor {
    public final byte kind;

    public ParcelHelper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
