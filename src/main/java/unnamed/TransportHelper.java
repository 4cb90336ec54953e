/*
 * Immutable request value; the constructor takes the payload before the API key, unlike the field
 * order.
 */
package unnamed;

import java.net.URL;

/** An event upload request: target URL, API key and the batch to send. */
public final class TransportHelper {
    public final URL url;
    public final String apiKey;
    public final BatchedRequest payload;

    public TransportHelper(URL url, BatchedRequest payload, String apiKey) {
        this.url = url;
        this.payload = payload;
        this.apiKey = apiKey;
    }
}
