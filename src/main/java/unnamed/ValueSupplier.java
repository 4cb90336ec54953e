package unnamed;

public final class ValueSupplier implements CallSource {
   public final Value value;

   public ValueSupplier(Value value) {
      this.value = value;
   }

   @Override
   public final Value getCurrent() {
      return this.value;
   }

   /**
    * Always reports inactive while returning the same fixed value.
    */
   @Override
   public final boolean isActive() {
      return false;
   }
}
