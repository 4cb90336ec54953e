package unnamed;

/**
 * Holds one delegate, fixed at construction, and adds no behaviour.
 */
public final class WrapperHolder {
   public final wb delegate;

   public WrapperHolder(wb delegate) {
      this.delegate = delegate;
   }
}
