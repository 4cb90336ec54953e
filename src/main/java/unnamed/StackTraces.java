/*
 * Trims a throwable's stack trace in place and returns the same object.
 */
package unnamed;

import java.util.Arrays;

public final class StackTraces {
    /** Drops the frames of throwable's stack trace up to the last one in classNameToDrop. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        // Only the last matching frame counts: frames [A, X, B, X, C] with X dropped keep [C].
        // With no match, last stays -1 and all frames remain.
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
