/*
 * Immutable reply value; redirectUrl and nextRequestMillis are stored exactly as given, so callers
 * decide what a null URL or a zero wait means.
 */
package unnamed;

import java.net.URL;

/** Reply of an event upload: status code, the redirect target, and when to upload next. */
public final class TransportResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public TransportResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
