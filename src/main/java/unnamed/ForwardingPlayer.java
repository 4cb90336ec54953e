/*
 * BasePlayer variant whose setMuted first applies the mute state to itself and then to the
 * delegate it inherits, so both agree.
 */
package unnamed;

import android.content.Context;

public final class ForwardingPlayer extends BasePlayer 
{  
  	@Override
  	public final void setMuted(final boolean mute)
  	{
    	super.setMuted(mute);
    	this.delegate.setMuted(mute);
  	}

  	public ForwardingPlayer(
    	final Context context
    	, final PlayerConfig config
    	, final CollapsibleView surface
  	) 
  	{
    	super(context, config, surface);
  	}
}
