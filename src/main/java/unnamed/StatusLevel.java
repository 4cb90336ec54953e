/*
 * Status levels with numeric codes; Warning and Error are negative, Ok highest.
 */
package unnamed;

public enum StatusLevel {
   Unknown(0),
   Unsupported(1),
   Progress(5),
   Warning(-10),
   Error(-20),
   Ok(100);

   public final int code;

   private StatusLevel(int code) {
      this.code = code;
   }
}
