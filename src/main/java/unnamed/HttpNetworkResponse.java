/*
 * Rebuilds a Volley response from all its fields, so headers come from allHeaders; timeMs repeats
 * networkTimeMs as a separate field.
 */
package unnamed;

import com.android.volley.NetworkResponse;

/** A reply as ApiRequest reads it: Volley's response, its case-insensitive headers and the time it took. */
public final class HttpNetworkResponse extends NetworkResponse {
    public final long timeMs;

    public HttpNetworkResponse(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
        this.timeMs = response.networkTimeMs;
    }
}
