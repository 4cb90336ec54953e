/*
 * Coalesces range notifications into one pending operation and forwards it to the target's
 * listener when flushed. The state byte records what is pending: 0 for nothing, 1 an insertion, 2
 * a removal, 3 a change. Only extendRange puts an operation into the pending slot, and any call
 * that cannot merge with it flushes first.
 */
package unnamed;

public final class DeferredRangeOp {
   public final RangeUpdateTarget target;
   /**
    * 0 means nothing pending; 1, 2 and 3 select insert, remove and change dispatch in flush.
    */
   public byte state = 0;
   public int start = -1;
   public int length = -1;

   public DeferredRangeOp(RangeUpdateTarget target) {
      this.target = target;
   }

   public final void flush() {
      byte state = this.state;
      if (state != 0) {
         RangeUpdateTarget target = this.target;
         if (state != 1) {
            if (state != 2) {
               if (state == 3) {
                  int start = this.start;
                  int length = this.length;
                  ((RangeCallbackHolder) target.callback).listener.onRangeChanged(start, length);
               }
            } else {
               int start = this.start;
               int length = this.length;
               ((RangeCallbackHolder) target.callback).listener.onRangeRemoved(start, length);
            }
         } else {
            target.onRangeInserted(this.start, this.length);
         }

         // Reset after dispatch so a second flush with no new operation sends nothing.
         this.state = 0;
      }
   }

   /**
    * Merges with a pending change when the ranges overlap or touch. Example: pending start 2,
    * length 3 (end 5) and new start 4, length 4 (end 8) give start min(4, 2) = 2 and length max(5,
    * 8) - 2 = 6.
    */
   public final void extendRange(int start, int length) {
      if (this.state == 3) {
         int currentStart = this.start;
         int currentEnd = this.length + currentStart;
         if (start <= currentEnd && start + length >= currentStart) {
            this.start = Math.min(start, currentStart);
            this.length = Math.max(currentEnd, start + length) - this.start;
            return;
         }
      }

      // A range that cannot merge flushes the old one first, so listener calls keep their original
      // order.
      this.flush();
      this.start = start;
      this.length = length;
      this.state = 3;
   }

   /**
    * Flushes any pending operation before reporting a move from one position to another.
    */
   public final void dispatchRangeChanged(int from, int to) {
      this.flush();
      ((RangeCallbackHolder) this.target.callback).listener.onRangeMoved(from, to);
   }
}
