/*
 * A CallSource that always returns the NodeList given at construction and always reports itself
 * inactive.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public final class ValueSupplier implements CallSource {
   public final NodeList value;

   public ValueSupplier(NodeList value) {
      this.value = value;
   }

   @Override
   public final NodeList getCurrent() {
      return this.value;
   }

   @Override
   public final boolean isActive() {
      return false;
   }
}
