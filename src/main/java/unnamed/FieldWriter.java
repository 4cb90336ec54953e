/*
 * Writes a value to a ValueSink, picking the method by kind: 0 writes it as a String, any other
 * kind as a Boolean.
 */
package unnamed;

import java.io.IOException;

public final class FieldWriter implements ValueWriter {
   public final byte kind;

   public FieldWriter(byte kind) {
      this.kind = kind;
   }

   @Override
   public final void write(Object value, Object sink) throws IOException {
      switch (this.kind) {
         case 0:
            ((ValueSink) sink).writeString((String) value);
            break;
         default:
            ((ValueSink) sink).writeBoolean((Boolean) value);
      }
   }
}
