/*
 * Four store kinds, each holding a byte code from 0 to 3.
 */
package unnamed;

public enum StoreType {
   None(0),
   Google(1),
   RuStore(2),
   Huawei(3);

   public final byte code;

   private StoreType(int code) {
      this.code = (byte) code;
   }
}
