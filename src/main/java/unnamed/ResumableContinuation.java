/*
 * Continuation for a suspend block: on resume it stores the result and calls the block's run
 * method again, passing itself.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
   public Collector collector;
   public Object result;
   public int state;
   public final SuspendBlock outer;

   public ResumableContinuation(SuspendBlock suspendBlock, ContinuationBase continuation) {
      super(continuation);
      this.outer = suspendBlock;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // flag this continuation as resumed before re-entering the suspend method
      this.state |= Integer.MIN_VALUE;
      return this.outer.run(null, this);
   }
}
