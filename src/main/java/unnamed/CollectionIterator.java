/*
 * Iterates a list by index, from 0 up to the size read at construction, and rejects removal.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator {
   public final java.util.List list;
   public int index;
   /**
    * Read once, so elements added to the list after the iterator is created are not visited.
    */
   public final int size;

   public CollectionIterator(java.util.List list) {
      this.list = list;
      this.index = 0;
      this.size = list.size();
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final Object next() {
      int index = this.index;
      if (index >= this.size) {
         throw new NoSuchElementException();
      }
      this.index = index + 1;
      return this.list.get(index);
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
