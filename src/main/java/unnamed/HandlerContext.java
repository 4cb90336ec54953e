/*
 * Only keeps the handler; its looper decides which thread runs the posted blocks.
 */
package unnamed;

import android.os.Handler;

/** Runs coroutine blocks by posting them to an Android Handler. */
public final class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
