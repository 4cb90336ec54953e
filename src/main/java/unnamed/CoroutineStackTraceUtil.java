/*
 * Runs a static initializer that resolves coroutine-related class names by reflection. When a
 * lookup throws, it uses a fixed fallback name instead. MODE is set to zero.
 */
package unnamed;

import _COROUTINE.ArtificialStackFrames;
import kotlin.Result;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineStackTraceUtil {
    public static final int MODE;

    static {
        MODE = 0;
        Throwable e = new Exception();
        String simpleName = ArtificialStackFrames.class.getSimpleName();
        StackTraceElement element = e.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object baseName;
        try {
            baseName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            baseName = new Result.Failure(th);
        }
        // A lookup that threw is held as a Result.Failure. exceptionOrNull detects it, and the
        // literal name is used instead of the failure object.
        String baseContinuationClassName = (String) (Results.exceptionOrNull(baseName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseName);
        Object recoveryName;
        try {
            recoveryName = CoroutineStackTraceUtil.class.getCanonicalName();
        } catch (Throwable th) {
            recoveryName = new Result.Failure(th);
        }
        String stackTraceRecoveryClassName = (String) (Results.exceptionOrNull(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
