/*
 * Runtime exception that pairs an ErrorOrigin with the throwable it wraps.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
   public final ErrorOrigin errorInfo;
   public final Throwable cause;

   public WrappedException(ErrorOrigin errorInfo, Throwable cause) {
      super(cause);
      this.errorInfo = errorInfo;
      this.cause = cause;
   }

   /**
    * Returns the stored cause field, the same throwable also given to super.
    */
   @Override
   public final Throwable getCause() {
      return this.cause;
   }
}
