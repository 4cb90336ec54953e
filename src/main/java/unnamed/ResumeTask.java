package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Runs a resumed continuation once, on whatever thread executes run().
 */
public abstract class ResumeTask extends xi1 {
    public int resumeMode;

    public ResumeTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancel(CancellationException cancellationException) {
    }

    /**
     * Only an xl state counts as failure, and its cause comes from field a. Any other state,
     * including null, gives null.
     */
    public Throwable getExceptionOrNull(Object obj) {
        xl failure;
        if (obj instanceof xl) {
            failure = (xl) obj;
        } else {
            failure = null;
        }
        if (failure != null) {
            return failure.a;
        }
        return null;
    }

    public Object getSuccessfulResult(Object obj) {
        return obj;
    }

    public final void handleFatal(Throwable cause) {
        gr error = new gr("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause);
        un1.w(getDelegate().getContext(), error);
    }

    public abstract Object takeState();

    @Override
    public final void run() {
        try {
            yp delegate = getDelegate();
            delegate.getClass();
            cy dispatched = (cy) delegate;
            aq continuation = dispatched.e;
            Object threadState = dispatched.g;
            rq context = continuation.getContext();
            // Installs the continuation's thread context for this run. marker means nothing needs
            // restoring.
            Object previous = m32.S(context, threadState);
            bs0 marker = m32.f;
            mh0 job = null;
            ho1 undispatched = null;
            if (previous != marker) {
                undispatched = ja1.b0(continuation, context, previous);
            }
            try {
                rq currentContext = continuation.getContext();
                Object state = takeState();
                Throwable exceptionOrNull = getExceptionOrNull(state);
                // only modes 1 and 2 observe cancellation of the surrounding job
                if (exceptionOrNull == null && (this.resumeMode == 1 || this.resumeMode == 2)) {
                    job = (mh0) currentContext.r(q31.e);
                }
                // An inactive job turns even a successful state into a cancellation failure.
                // onCancel runs first.
                if (job != null && !job.c()) {
                    CancellationException cancellation = ((vh0) job).C();
                    onCancel(cancellation);
                    continuation.g(new q61(cancellation));
                } else {
                    // Failures are wrapped in q61 before resuming. Success passes through
                    // getSuccessfulResult.
                    if (exceptionOrNull != null) {
                        continuation.g(new q61(exceptionOrNull));
                    } else {
                        continuation.g(getSuccessfulResult(state));
                    }
                }
            } catch (Throwable t) {
                // The previous thread context is restored on both the throwing and the normal
                // path. It is skipped only when undispatched exists and g0() is false.
                if (undispatched == null || undispatched.g0()) {
                    m32.O(context, previous);
                }
                throw t;
            }
            if (undispatched == null || undispatched.g0()) {
                m32.O(context, previous);
            }
        } catch (Throwable fatal) {
            handleFatal(fatal);
        }
    }

    public abstract yp getDelegate();
}
