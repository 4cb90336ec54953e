/*
 * Volley queue over the given cache and network that sets a fixed-timeout policy before queueing a
 * request.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

/** The backend client's request queue (Volley). */
public final class RequestDispatcher extends RequestQueue {
    public RequestDispatcher(FileCache cache, HttpNetwork network) {
        super(cache, network);
    }

    /** Applies the request's timeout (ProcessInfo kind 1 holds it in uid) and queues it. */
    public void enqueue(BaseRequest request) {
        if (request.retryPolicy != null) {
            // The Volley arguments are a timeout in ms, zero retries and backoff 1, so the request
            // is tried once. Without a retryPolicy, the request keeps its own policy.
            request.setRetryPolicy(new DefaultRetryPolicy(request.retryPolicy.uid, 0, 1f));
        }
        add(request);
    }
}
