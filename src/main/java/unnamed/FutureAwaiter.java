/*
 * Awaits a ListenableFuture from a coroutine. A future that is already done has its value returned
 * at once. If get is interrupted, it is retried, and the interrupt flag is restored afterward. An
 * ExecutionException is unwrapped and its cause rethrown unchecked. Otherwise a yg continuation is
 * built over the intercepted caller continuation. A CompletionListener on the future and an iw1
 * handler built from the worker and future are attached, and t() supplies the return value.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public abstract class FutureAwaiter
{
	public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

	public static final Object awaitFuture(final com.google.common.util.concurrent.ListenableFuture future, final androidx.work.ListenableWorker executor, final kotlin.coroutines.Continuation cont) 
	{
		try
		{
        	if (future.isDone())
			{
            	boolean done = false;
            	while (true) 
				{
					Object value;
              		try 
					{
                		value = future.get();
              		} 
					catch (InterruptedException e) 
					{
                  		// Records the interrupt and loops. Because the future is done, the next
                  		// get does not block.
                  		done = true;
                  		continue;
              		} 
					catch (Throwable e)
					{
                  		if (done)
                    		Thread.currentThread().interrupt();
                  		throw e;
					}

					// restore the interrupt swallowed while waiting
					if (done)
						Thread.currentThread().interrupt();
              		return value;
            	}
       		}
		}
		catch (ExecutionException e)
		{
			// Rethrows the cause so the caller sees the failure raised inside the future rather
			// than the wrapper.
			throw sneakyThrow(e.getCause());
		}

		final yg continuation = new yg(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(cont));
        continuation.v();
        future.addListener(new CompletionListener(future, continuation, (byte) 12, false), wx.INSTANCE);
        continuation.x(new iw1(executor, future));
        return continuation.t();
	}

	// rethrows a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
