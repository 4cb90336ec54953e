/*
 * A one-permit PermitSemaphore used as a lock, with owner naming the current holder. stateUpdater
 * allows atomic updates of that volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A mutex: one permit, and the owner that holds it. */
public final class NoticeHolder extends PermitSemaphore {
    public static final AtomicReferenceFieldUpdater<NoticeHolder, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(NoticeHolder.class, Object.class, "owner");
    public volatile Object owner;

    public NoticeHolder() { super(1); }

    /** Unlocks; a given owner must be the one holding the lock. */
    public void release(Object owner) {
        // The owner check runs only when both the given and the stored owner are non-null. So
        // release(null) unlocks any holder, as does a release while owner is null. Example: held
        // by A, release(B) throws and leaves the lock held.
        if (owner != null && this.owner != null && this.owner != owner) {
            throw new IllegalStateException("This mutex is locked by " + this.owner + ", but " + owner + " is expected");
        }
        this.owner = null;
        finish();
    }
}
