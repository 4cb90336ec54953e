/*
 * Kotlin coroutine continuation for a ResumableBlock: on resume it stores the result, flags the
 * label and re-enters the block with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation
  extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
  public Object result;
  public int label;
  public final ResumableBlock block;
  
  public SuspendingContinuation(ResumableBlock paramResumableBlock, kotlin.coroutines.Continuation paramContinuation2)
  {
    super(paramContinuation2);
    block = paramResumableBlock;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    result = paramObject;
    // Setting the high bit of label marks this call as a resumption when the block reads the label
    // back.
    label |= 0x80000000;
    return block.invokeSuspend(null, this);
  }
}
