/*
 * Callback that receives one ComputeResult when a computation completes.
 */
package unnamed;

public interface CompletionCallback
{
	void onComplete(ComputeResult result);
}
