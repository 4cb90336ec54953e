/*
 * Hands each Outcome to an execution target fixed by the constructor. A Handler posts a ResultTask
 * of kind 1. The no-argument form creates its own ScheduledThreadPoolExecutor and submits a
 * ResultTask of kind 2 to it.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorDispatcher implements ResultCallback<Outcome>
{
	public final byte mode;
	public final Object executor;

	public ExecutorDispatcher()
	{
		super();

		this.mode = 1;
    	// A pool with one core thread, so submitted tasks run one at a time.
    	this.executor = new ScheduledThreadPoolExecutor(1);
  	}

	public ExecutorDispatcher(Handler handler)
	{
		super();

		this.mode = 0;
    	this.executor = handler;
  	}

	@Override
	public final void onResult(Outcome result)
	{
    	switch (this.mode)
		{
      		case 0:
            	((Handler)this.executor).post(new ResultTask(result, (byte) 1));
            	return;

        	default:
            	((ScheduledThreadPoolExecutor)this.executor).submit(new ResultTask(result, (byte) 2));
  		}
  	}
}
