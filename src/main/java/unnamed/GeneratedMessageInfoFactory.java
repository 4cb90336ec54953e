/*
 * Supplies MessageInfo for LiteMessage subclasses by asking each class's default instance for it.
 * The shared INSTANCE uses type 0, the only type for which either method does anything.
 */
package unnamed;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
   public final byte type;
   public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory((byte) 0);

   public GeneratedMessageInfoFactory(byte b) {
      this.type = b;
   }

   @Override
   public final MessageInfo messageInfoFor(Class messageClass) {
      switch (this.type) {
         case 0:
            if (LiteMessage.class.isAssignableFrom(messageClass)) {
               try {
                  // 3 asks the default instance for its MessageInfo
                  return (MessageInfo) LiteMessage.getDefaultInstance(messageClass.asSubclass(LiteMessage.class)).dynamicMethod(3);
               } catch (Exception e) {
                  // Any failure while looking up or querying the default instance is wrapped with
                  // the class name.
                  throw new RuntimeException("Unable to get message info for ".concat(messageClass.getName()), e);
               }
            } else {
               ExceptionHelpers.throwIllegalArgument("Unsupported message type: ".concat(messageClass.getName()));
               // If throwIllegalArgument returns instead of throwing, the caller receives null.
               return null;
            }
         default:
            // Any type other than 0 ends here, which matches isSupported returning false for it.
            throw new IllegalStateException("This should never be called.");
      }
   }

   @Override
   public final boolean isSupported(Class messageClass) {
      switch (this.type) {
         case 0:
            // LiteMessage itself and all of its subclasses count as supported.
            return LiteMessage.class.isAssignableFrom(messageClass);
         default:
            return false;
      }
   }
}
