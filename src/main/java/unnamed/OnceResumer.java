/*
 * Job cancellation listener that passes the cause to its handler at most once, using
 * compare-and-swap on _invoked$volatile through Unsafe.
 */
package unnamed;

public final class OnceResumer extends JobListenerNode {
   /**
    * Field offset found once at class load; a failed lookup is rethrown unchecked and fails class
    * initialization.
    */
   public static final long invokedOffset;
   public final CancelHandler handler;
   private volatile int _invoked$volatile;

   static {
      try {
         invokedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(OnceResumer.class.getDeclaredField("_invoked$volatile"));
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   public OnceResumer(CancelHandler handler) {
      this.handler = handler;
      this._invoked$volatile = 0;
   }

   @Override
   public final boolean isScopeAware() {
      return true;
   }

   @Override
   public final void onCancelled(Throwable cause) {
      // Only the first caller swaps 0 to 1, so repeated or concurrent cancellation runs the
      // handler once.
      if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, invokedOffset, 0, 1)) {
         this.handler.handle(cause);
      }

   }

   // Rethrows any throwable without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
