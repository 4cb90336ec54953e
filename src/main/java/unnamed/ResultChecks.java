/*
 * Java entry points to kotlin Result helpers: rethrowing a stored failure, or wrapping a Throwable
 * as a failed result value.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class ResultChecks {
    /** Rethrows the exception of a failed result; a successful one passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable t) {
        return ResultKt.createFailure(t);
    }
}
