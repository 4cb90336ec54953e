/*
 * Holds constants for the coroutine semaphore. The spin-cycle limit (default 100) and the segment
 * size (default 16) each come from a system property clamped to at least 1. The four named markers
 * tag the states of semaphore cells.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConstants {
   public static final int maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
   public static final Options permit = new Options("PERMIT", (byte)9);
   public static final Options taken = new Options("TAKEN", (byte)9);
   public static final Options broken = new Options("BROKEN", (byte)9);
   public static final Options cancelled = new Options("CANCELLED", (byte)9);
   public static final int segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
}
