/*
 * Runnable that sets a shared AtomicBoolean to true when run; every kind value reaches the same
 * set(true) call, so the flag is always set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetRunnable implements Runnable {
    public final byte kind;
    public final AtomicBoolean flag;

    public FlagSetRunnable(AtomicBoolean flag, byte kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                flag.set(true);
                return;
            default:
                flag.set(true);
                return;
        }
    }
}
