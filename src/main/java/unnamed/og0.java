/*
 * Static bridges to Kotlin's Intrinsics, plus helpers for back handling and for writing elements
 * into joined text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin intrinsics as called by compiled code. */
public final class og0 extends Intrinsics {
    /**
     * Always throws, naming the lateinit property that was read before it was assigned.
     */
    public static void M(String name) { throwUninitializedPropertyAccessException(name); }

    /**
     * A null-safe equality check: two nulls are equal, and otherwise a.equals(b) decides.
     */
    public static boolean f(Object a, Object b) { return areEqual(a, b); }

    public static long N(long value, Enum<?> unit) { return j00.of(value, unit); }

    public static long O(long value, Enum<?> unit) { return j00.of(value, unit); }

    /** Adds a back press callback that runs onBackPressed. */
    public static androidx.activity.OnBackPressedCallback b(androidx.activity.OnBackPressedDispatcher dispatcher, mb0 onBackPressed) {
        // The callback is enabled from creation and passes itself to the handler, which can then
        // disable or remove it.
        androidx.activity.OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() { onBackPressed.e(this); }
        };
        dispatcher.addCallback(callback);
        return callback;
    }

    /** Appends one element of a joined list: through transform if given, else as text. */
    public static void d(Appendable out, Object element, Function1 transform) {
        try {
            // A given transform is used even for text elements, and String.valueOf turns a null
            // result into the text "null".
            if (transform != null) out.append(String.valueOf(transform.invoke(element)));
            else if (element instanceof CharSequence) out.append((CharSequence) element);
            else if (element instanceof Character) out.append((Character) element);
            else out.append(String.valueOf(element));
        } catch (java.io.IOException e) {
            // Appendable declares IOException, so it is rethrown unchecked and callers that join
            // elements need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
