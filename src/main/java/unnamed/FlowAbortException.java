/*
 * A cancellation signal, thrown to stop a flow once no more elements are needed, that carries the
 * collector passed in.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object value;

    public FlowAbortException(Collector collector) {
        super("Flow was aborted, no more elements needed");
        this.value = collector;
    }

    @Override // java.util.concurrent.CancellationException, java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
