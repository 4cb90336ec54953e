/*
 * Holds a single ProgressIndicator, set once at construction, in delegate.
 */
package unnamed;

public final class WrapperHolder {
   public final ProgressIndicator delegate;

   public WrapperHolder(ProgressIndicator delegate) {
      this.delegate = delegate;
   }
}
