/*
 * Without a ContinuationInterceptor in its context, kotlin hands back the same continuation
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContinuationUtils {
    /** continuation wrapped by its dispatcher, so resuming it goes through the dispatcher. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
