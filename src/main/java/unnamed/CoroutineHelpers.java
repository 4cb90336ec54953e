/*
 * Java-side coroutine bridges. withContext passes the caller's continuation to the library
 * unchanged, so its result may be the suspended marker and must be checked before use.
 * toAidlResult turns a step's outcome into the IPC result type.
 */
package unnamed;

import com.vk.push.core.base.AidlResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class CoroutineHelpers {
    /** Runs block in context and returns its value, or the suspended marker. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** A step's value as the IPC result: the value on success, the exception of an OutcomeFailure. */
    public static AidlResult toAidlResult(Object outcome) {
        // Anything that is not an OutcomeFailure, null included, is carried as the success value
        // with no error.
        return outcome instanceof OutcomeFailure
                ? new AidlResult(null, ((OutcomeFailure) outcome).exception)
                : new AidlResult(outcome, null);
    }
}
