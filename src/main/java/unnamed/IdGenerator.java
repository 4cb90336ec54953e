/*
 * One static AtomicLong starting at 0, shared by every thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Shared counter that hands out connection ids. */
public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();
}
