/*
 * Wraps a VolleyError, keeping its message and the error itself as cause; a reply, if any, is
 * copied into HttpNetworkResponse.
 */
package unnamed;

import com.android.volley.VolleyError;

/** A failed request: the reply, or null when none came (timeout, no connection). */
public final class HttpError extends VolleyError {
    public final HttpNetworkResponse response;

    public HttpError(VolleyError error) {
        super(error.getMessage(), error);
        this.response = error.networkResponse == null ? null : new HttpNetworkResponse(error.networkResponse);
    }
}
