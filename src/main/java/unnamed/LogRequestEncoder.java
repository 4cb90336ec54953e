/*
 * Singleton encoder that writes a LogBatch as a single field named "logRequest" holding its
 * logRequests value. The batch must be a LogBatchData, or the cast throws ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements Encoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_KEY = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object value1, Object value2) throws IOException {
        LogBatch logRequest = (LogBatch) value1;
        EncodingWriter data = (EncodingWriter) value2;
        data.add(LOG_REQUEST_KEY, (Object) ((LogBatchData) logRequest).logRequests);
    }
}
