/*
 * Routes handle calls and source lookups to one of two handler types, held as a plain Object. The
 * kind value picks which cast applies, and both interface methods make the same choice from it.
 */
package unnamed;

public final class DelegatingHandler implements SourceOwner, SuspendHandler {
    /** 0 delegates to a {@link PrimarySourceHandler}, anything else to a {@link SecondarySourceHandler}. */
    public final byte kind;
    /**
     * Must be a PrimarySourceHandler when kind is 0 and a SecondarySourceHandler otherwise; a
     * mismatch makes every call fail with ClassCastException.
     */
    public final Object target;

    public DelegatingHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.SuspendHandler
    public final Object handle(String str, Step step, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return ((PrimarySourceHandler) this.target).handle(str, step, continuation);
            default:
                return ((SecondarySourceHandler) this.target).handle(str, step, continuation);
        }
    }

    @Override // unnamed.SourceOwner
    public final Source getSource() {
        switch (this.kind) {
            case 0:
                return ((PrimarySourceHandler) this.target).source;
            default:
                return ((SecondarySourceHandler) this.target).source;
        }
    }
}
