/*
 * Holds the suspended state of SuspendingClient.request; invokeSuspend stores the resumed result,
 * marks label, re-enters request with itself, and passes COROUTINE_SUSPENDED through unchanged.
 */
package unnamed;

public final class ClientRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    /**
     * Values kept across a suspension point, restored when request resumes.
     */
    public Object spill0;
    public Object spill1;
    public Object spill2;
    public Object result;
    public int label;
    public final SuspendingClient owner;

    public ClientRequestContinuation(SuspendingClient client, kotlin.coroutines.Continuation completion)
    {
        super(completion);
        this.owner = client;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= 0x80000000;
        Object o = owner.request(null, null, this);
        if (o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        // A completed value is wrapped rather than returned bare.
        return new ResultBox(o);
    }
}
