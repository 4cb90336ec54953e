/*
 * Runnable that resumes a coroutine continuation with the state a subclass supplies through
 * takeState, running under that coroutine's thread context. run unwraps getDelegate as a
 * DispatchedContinuation and installs its thread context. It then resumes with a cancellation, a
 * failure or a successful value, and restores the context afterwards. Subclasses provide takeState
 * and getDelegate and may override onCancel, getExceptionOrNull and getSuccessfulResult. Any
 * throwable that escapes this sequence, including one thrown by the continuation itself, ends in
 * handleFatal.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutinesInternalError;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.util.concurrent.CancellationException;

public abstract class ResumeTask extends TimedRunnable {
    /**
     * Set at construction and read only by the cancellation check in run.
     */
    public int resumeMode;

    public ResumeTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    /**
     * Hook called with the Job's CancellationException just before the continuation is resumed
     * with it; it does nothing by default.
     */
    public void onCancel(CancellationException cancellationException) {
    }

    /**
     * A HandledFailure state yields its exception; any other value, including null, counts as
     * success.
     */
    public Throwable getExceptionOrNull(Object obj) {
        HandledFailure failure;
        if (obj instanceof HandledFailure) {
            failure = (HandledFailure) obj;
        } else {
            failure = null;
        }
        if (failure != null) {
            return failure.exception;
        }
        return null;
    }

    /**
     * Identity by default, so the state itself becomes the resumed value.
     */
    public Object getSuccessfulResult(Object obj) {
        return obj;
    }

    public final void handleFatal(Throwable cause) {
        // Wraps the cause in CoroutinesInternalError and passes it to the exception handling of
        // the delegate's context.
        CoroutinesInternalError error = new CoroutinesInternalError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause);
        CoroutineExceptionHandlerKt.handleCoroutineException(getDelegate().getContext(), error);
    }

    public abstract Object takeState();

    @Override
    public final void run() {
        try {
            Continuation delegate = getDelegate();
            delegate.getClass();
            // A delegate of any other type makes this cast throw, and the outer catch sends that
            // to handleFatal.
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Continuation continuation = dispatched.continuation;
            Object threadState = dispatched.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object previous = ThreadContextKt.updateThreadContext(context, threadState);
            Symbol marker = ThreadContextKt.NO_THREAD_ELEMENTS;
            Job job = null;
            UndispatchedCoroutine undispatched = null;
            // NO_THREAD_ELEMENTS means nothing was installed, so an UndispatchedCoroutine is
            // linked to the saved state only in the other case.
            if (previous != marker) {
                undispatched = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, previous);
            }
            try {
                CoroutineContext currentContext = continuation.getContext();
                Object state = takeState();
                Throwable exceptionOrNull = getExceptionOrNull(state);
                // only modes 1 and 2 observe cancellation of the surrounding job
                if (exceptionOrNull == null && (this.resumeMode == 1 || this.resumeMode == 2)) {
                    job = (Job) currentContext.get(Job.Key);
                }
                // Cancellation takes priority over a successful state: an inactive job resumes the
                // continuation with its CancellationException instead.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellationException();
                    onCancel(cancellation);
                    continuation.resumeWith(new Result.Failure(cancellation));
                } else {
                    if (exceptionOrNull != null) {
                        continuation.resumeWith(new Result.Failure(exceptionOrNull));
                    } else {
                        // Success values go to resumeWith after getSuccessfulResult and are not
                        // wrapped in a Result object.
                        continuation.resumeWith(getSuccessfulResult(state));
                    }
                }
            } catch (Throwable t) {
                // Restoring happens on both the error path and the normal path; it is skipped only
                // when an UndispatchedCoroutine exists and its clearThreadContext returns false.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, previous);
                }
                // The rethrow reaches the outer catch, so a throwable from resumeWith is reported
                // through handleFatal after the context has been restored.
                throw t;
            }
            if (undispatched == null || undispatched.clearThreadContext()) {
                ThreadContextKt.restoreThreadContext(context, previous);
            }
        } catch (Throwable fatal) {
            handleFatal(fatal);
        }
    }

    public abstract Continuation getDelegate();
}
