/*
 * Immutable value that holds three time readings and compares them as a group.
 */
package unnamed;

public final class StartupTime {
   public final long epochMillis;

   public final long elapsedRealtime;

   public final long uptimeMillis;

   public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
      this.epochMillis = epochMillis;
      this.elapsedRealtime = elapsedRealtime;
      this.uptimeMillis = uptimeMillis;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj instanceof StartupTime) {
         StartupTime startupTime = (StartupTime) obj;
         // All three fields must match; two values that differ only in uptime are not equal.
         if (this.epochMillis == startupTime.epochMillis && this.elapsedRealtime == startupTime.elapsedRealtime && this.uptimeMillis == startupTime.uptimeMillis) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      long epoch = this.epochMillis;
      long elapsed = this.elapsedRealtime;
      long uptime = this.uptimeMillis;
      // Each long is folded to an int by XOR-ing its high and low halves, and the three results
      // are mixed with multiplier 1000003. Values that are equal in every field therefore always
      // hash the same.
      return ((((int) (epoch ^ (epoch >>> 32)) ^ 1000003) * 1000003 ^ (int) (elapsed ^ (elapsed >>> 32))) * 1000003) ^ (int) (uptime ^ (uptime >>> 32));
   }

   @Override
   public final String toString() {
      return "StartupTime{epochMillis=" + this.epochMillis + ", elapsedRealtime=" + this.elapsedRealtime + ", uptimeMillis=" + this.uptimeMillis + "}";
   }
}
