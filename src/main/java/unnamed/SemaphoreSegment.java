/*
 * Segment in a linked list of semaphore slots, each holding SemaphoreConstants.segmentSize atomic
 * slots in g. Cancelling a slot stores the shared cancelled marker at that index and then calls
 * onSlotCleared.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends LinkedSegment {
   public final AtomicReferenceArray g = new AtomicReferenceArray<>(SemaphoreConstants.segmentSize);

   public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
      super(id, previous, pointers);
   }

   @Override
   public final int g() {
      return SemaphoreConstants.segmentSize;
   }

   /**
    * The marker is written before onSlotCleared, so code reached from that call already sees the
    * slot as cancelled.
    */
   @Override
   public final void h(int index, CoroutineContext context) {
      Options cancelled = SemaphoreConstants.cancelled;
      this.g.set(index, cancelled);
      this.onSlotCleared();
   }

   @Override
   public final String toString() {
      long id = this.id;
      int hash = this.hashCode();
      return (new StringBuilder()).append("SemaphoreSegment[id=").append(id).append(", hashCode=").append(hash).append("]").toString();
   }
}
