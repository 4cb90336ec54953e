/*
 * Continuation frame for a suspending method of mu0, holding that method's saved locals between
 * suspensions.
 */
package unnamed;

public final class ContinuationWrapper extends aq 
{
	public Object result;
    public int suspendIndex;
    public mu0 mutex;
    public ze0 lock;
    public gu0 flow;
    
    public final mu0 owner;

    public ContinuationWrapper(final mu0 owner, final aq c)
	{
        super(c);

        this.owner = owner;
    }

    @Override
    public final Object o(final Object obj)
	{
        this.result = obj;
        // On resume, stores the result, sets the sign bit of the state field and re-enters owner.b
        // with this frame.
        this.suspendIndex |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
