/*
 * A Volley Request base. The final parseNetworkResponse and parseNetworkError wrap Volley's types
 * and forward to parseResponse and handleError, which subclasses override. Volley calls these
 * parse hooks on its network dispatcher thread, not the main thread. The default parse yields a
 * success with a null result and cache metadata read from the response headers. deliverResponse
 * does nothing.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

/** Volley request whose subclasses hear replies as parseResponse and failures as handleError. */
public abstract class BaseRequest extends Request<Object> {
    public ProcessInfo retryPolicy;

    public BaseRequest(int method, String url, ErrorReporter errorListener) {
        super(method, url, errorListener);
    }

    public HttpError handleError(HttpError error) {
        return error;
    }

    public ParsedResult parseResponse(HttpNetworkResponse response) {
        return new ParsedResult(Response.success(null, HttpHeaderParser.parseCacheHeaders(response)));
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response) {
        return parseResponse(new HttpNetworkResponse(response)).response;
    }

    @Override
    protected final VolleyError parseNetworkError(VolleyError error) {
        return handleError(new HttpError(error));
    }

    @Override
    protected void deliverResponse(Object response) {
    }
}
