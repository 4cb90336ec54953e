/*
 * Holds one Volley Response, fixed at construction.
 */
package unnamed;

import com.android.volley.Response;

public final class ParsedResult {
    public final Response<Object> response;

    public ParsedResult(Response<Object> response) {
        this.response = response;
    }
}
