/*
 * A connection that records its start time, takes its ID from a shared incrementing counter, and
 * does nothing when executed.
 */
package unnamed;

public class TimedCall extends BaseConnection {

   public final long startTime;

   @Override
   public final void execute() {
   }

   public TimedCall(long startTime, long endTime, String operation, CallRequest request) {
      super(request.source, IdGenerator.counter.incrementAndGet());
      this.startTime = startTime;
   }
}
