/*
 * Base class for one-argument lambdas, plus helpers for call numbers, kotlin Results and Room's
 * query dispatcher. The arity is handed to kotlin's Lambda unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Base of the merged one-argument lambdas, and the Result helper their bodies call. */
public abstract class ResultUtils extends Lambda<Object> implements Function1<Object, Object> {
    public ResultUtils(int arity) {
        super(arity);
    }

    /** A call's remote as a comparable number: the user part of a SIP address, with the country code 7. */
    public static String normalizeNumber(String remote) {
        // A null remote yields an empty string, never null, so the other helpers can match on it
        // safely.
        return remote == null ? "" : PhoneText.normalize(10, AddressUtils.normalize(remote));
    }

    /** A remote number for display: +7 (900) 123-45-67 for Russian numbers, else as normalized. */
    public static String formatNumber(String remote) {
        String n = normalizeNumber(remote);
        // Only an exact 11-digit string starting with 7 is formatted. For example, 79001234567
        // gives +7 (900) 123-45-67, and anything else is returned normalized.
        return n.matches("7\\d{10}") ? "+7 (" + n.substring(1, 4) + ") " + n.substring(4, 7) + "-" + n.substring(7, 9) + "-" + n.substring(9) : n;
    }

    /** Throws the failure a boxed kotlin Result holds. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The dispatcher room runs queries on: the database's query executor. */
    public static Object queryDispatcher(androidx.room.RoomDatabase db, kotlin.coroutines.Continuation continuation) {
        // Wraps Room's query executor as a coroutine dispatcher, creating a new wrapper on each
        // call.
        return kotlinx.coroutines.ExecutorsKt.from(db.getQueryExecutor());
    }
}
