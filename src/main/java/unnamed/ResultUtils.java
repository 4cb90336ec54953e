package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Base of the merged one-argument lambdas, and the Result helper their bodies call. */
public abstract class ResultUtils extends Lambda<Object> implements Function1<Object, Object> {
    public ResultUtils(int arity) {
        super(arity);
    }

    /** Throws the failure a boxed kotlin Result holds. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
