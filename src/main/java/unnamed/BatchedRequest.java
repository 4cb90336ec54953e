/*
 * An immutable holder for a list of log-request maps, each map being one entry of the batch.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** A batch of log requests, sent as {"logRequest": [...]}. */
public final class BatchedRequest {
    public final List<Map<String, Object>> logRequests;

    public BatchedRequest(List<Map<String, Object>> logRequests) { this.logRequests = logRequests; }
}
