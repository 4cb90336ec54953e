/*
 * A Kotlin Continuation whose behaviour is chosen by a kind byte. Kind 0, shared as COMPLETED,
 * throws IllegalStateException from resumeWith and getContext. Any other kind, such as RESUMED,
 * ignores resumption results and reports EmptyCoroutineContext.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContinuationStub implements Continuation {
    public static final ContinuationStub COMPLETED = new ContinuationStub((byte) 0);
    public static final ContinuationStub RESUMED = new ContinuationStub((byte) 1);
    /**
     * 0 means completed; every other value takes the default branch of each switch.
     */
    public final byte kind;

    public ContinuationStub(byte kind) {
        this.kind = kind;
    }

    private final void ignore(Object value) {}

    @Override
    public final void resumeWith(Object value) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 describes itself with the same text as its exceptions.
                String value = "This continuation is already complete";
                return value;
            default:
                // Non-zero kinds fall back to Object's identity-based text.
                return super.toString();
        }
    }
}
