/*
 * Walks an IntSource by index, starting at 0. hasNext compares against the source's current size
 * on each call, so the iterator sees items added or removed during iteration. Calling nextInt
 * after hasNext has returned false still advances the index and passes the out-of-range index to
 * source.get.
 */
package unnamed;

import kotlin.collections.IntIterator;

public final class SourceIntIterator extends IntIterator {
   public int index;
   public final IntSource source;

   public SourceIntIterator(IntSource source) {
      this.source = source;
   }

   @Override
   public final boolean hasNext() {
      boolean hasMore;
      if (this.index < this.source.size()) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   @Override
   public final int nextInt() {
      int current = this.index++;
      return this.source.get(current);
   }
}
