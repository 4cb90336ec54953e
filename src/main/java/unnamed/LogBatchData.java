/*
 * A batch that carries its request list; the list is stored by reference as passed, and a null
 * list is refused at construction with NullPointerException.
 */
package unnamed;

import java.util.List;

/** The LogBatch that holds its log requests. */
public final class LogBatchData extends LogBatch {
    public final List logRequests;

    public LogBatchData(List logRequests) {
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        }
        this.logRequests = logRequests;
    }
}
