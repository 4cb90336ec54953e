/*
 * One-argument function with two behaviours chosen by mode. Mode 0 runs an HTTP request through a
 * PushHttpClient and wraps the response, or any thrown error, in a result; 5xx codes become
 * ServerError failures. It then hands that ResultBox to the next Step and returns that step's
 * result. Other modes handle a cancellation cause: they notify the cancel handler, close the
 * store's update queue with that cause and fail every queued update.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class DataStoreUpdateLambda extends ResultUtils implements Step {
    public final byte mode;
    public final Object scope;
    public final Object receiver;

    public DataStoreUpdateLambda(Object obj, Object obj2, byte b) {
        super(1);
        this.mode = b;
        this.scope = obj;
        this.receiver = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                HttpRequest httpRequest = (HttpRequest) obj;
                // Dereferencing the request makes a null argument throw before any network work.
                httpRequest.getClass();
                Object outcome;
                try {
                    HttpResponse httpResponse = ((PushHttpClient) this.scope).performRequest(httpRequest);
                    outcome = httpResponse;
                    int i = httpResponse.code;
                    // 5xx responses are reported as failures
                    if (500 <= i && i < 600) {
                        // A 503 becomes Failure(ServerError(message, 503)); 4xx responses pass
                        // through as ordinary responses.
                        outcome = new kotlin.Result.Failure(new ServerError(httpResponse.message, i));
                    }
                } catch (Throwable th) {
                    // Any Throwable from the client, errors included, becomes a failure value
                    // instead of propagating.
                    outcome = new kotlin.Result.Failure(th);
                }
                ResultBox result = (ResultBox) ((Step) this.receiver).invoke(new ResultBox(outcome));
                Object value = result.value;
                return result;
            default:
                Throwable th2 = (Throwable) obj;
                ((CancelHandler) this.scope).handle(th2);
                UpdateQueue storeState = (UpdateQueue) ((StoreInternal) this.receiver).third;
                storeState.close(th2, false);
                Unit received;
                Unit unit;
                // Drain the pending updates, completing each one exceptionally
                do {
                    // A Closed marker or a null element leaves received null, which ends the loop;
                    // each real entry sets received and keeps draining.
                    Object element = storeState.tryReceive();
                    boolean closed = element instanceof Closed;
                    received = null;
                    if (closed) {
                        element = null;
                    }
                    unit = Unit.INSTANCE;
                    if (element != null) {
                        CoroutineJob job = ((StoreEntry) element).ack;
                        // A null cause is replaced with a CancellationException, so every waiting
                        // update still completes as a failure.
                        Throwable cause = th2 == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : th2;
                        job.completeWithState(new HandledFailure(cause, false));
                        received = unit;
                    }
                } while (received != null);
                return unit;
        }
    }
}
