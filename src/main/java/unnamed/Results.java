/*
 * Inspects a raw Result value.
 */
package unnamed;

/** Reads a kotlin Result value held as Object. */
public final class Results {
    /** The exception of a failed result, or null for a successful one. */
    public static Throwable exceptionOrNull(Object result) {
        // Only a Result.Failure carries an exception, so success values and null alike yield null.
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
