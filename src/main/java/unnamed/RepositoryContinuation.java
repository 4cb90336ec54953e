/*
 * Continuation frame for SubscribeComponent.subscribe, keeping its cached value, timestamp,
 * session and key across suspensions.
 */
package unnamed;

public final class RepositoryContinuation extends aq 
{
	public Object value;
    public int labelBits;
    public Object cachedValue;
    public long timestamp;
    public Session session;
    public String key;
    
	public final SubscribeComponent repository;

    public RepositoryContinuation(SubscribeComponent repository, aq continuation) 
	{
    	super(continuation);

    	this.repository = repository;
  	}

	@Override
	public final Object o(final Object result) 
	{
    	this.value = result;
    	// Resuming stores the result, sets the sign bit of labelBits and re-enters subscribe with
    	// null arguments and this frame.
    	this.labelBits |= Integer.MIN_VALUE;
    	return this.repository.subscribe(null, null, this);
  	}
}
