/*
 * Pairs a Throwable with a volatile int that records whether it was handled, stored as 1 or 0. The
 * field's raw offset is looked up through Unsafe once, when the class loads.
 */
package unnamed;

public class HandledFailure {

    // Memory offset of the handled flag, used for atomic updates.
    public static final long handledFieldOffset;

    public final Throwable exception;

    private volatile int _handled$volatile;

    static {
        try {
            // The string must match the field's name exactly, or class initialization fails with
            // the rethrown error.
            handledFieldOffset = UnsafeAccess.UNSAFE.objectFieldOffset(HandledFailure.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public HandledFailure(Throwable exception, boolean z) {
        this.exception = exception;
        this._handled$volatile = z ? 1 : 0;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }
}
