/*
 * Iterable over a ListSource that creates a new SourceIterator over the same source on every
 * iterator call.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class WrappedIterable implements Iterable, KMappedMarker {
   public final ListSource source;

   public WrappedIterable(ListSource listSource) {
      this.source = listSource;
   }

   @Override
   public final Iterator iterator() {
      return new SourceIterator(this.source);
   }
}
