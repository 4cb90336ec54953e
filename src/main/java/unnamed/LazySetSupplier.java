/*
 * Builds, on the first get, a set from the values of the pending providers, then serves read-only
 * views of it.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements LazyProvider {
  public volatile Set pending;
  public volatile Set cache;

  @Override
  public final Object get() {
    Set unmodifiableSet;
    // Double-checked: the volatile cache lets later calls skip the lock; pending must be non-null
    // before the first build and is cleared afterwards.
    if (cache == null) {
      synchronized (this) {
        if (cache == null) {
          Set newSet = Collections.newSetFromMap(
              new ConcurrentHashMap());
          synchronized (this) {
            for (LazyProvider provider : (Set<LazyProvider>) pending) {
              newSet.add(provider.get());
            }
            pending = null;
          }
          cache = newSet;
        }
      }
    }
    unmodifiableSet = Collections.unmodifiableSet(cache);
    return unmodifiableSet;
  }
}
