/*
 * Adapts one stored function to nw0 by calling it with each changed value.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each value to a one-argument function. */
public class ObserverAdapter implements nw0 {
    public final Object function;
    public final byte kind;

    public ObserverAdapter(Object function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The type checks run in order: mb0 first, then Step, and otherwise Function1. A function
        // of none of these fails the final cast.
        if (function instanceof mb0) ((mb0) function).e(value);
        else if (function instanceof Step) ((Step) function).invoke(value);
        else ((Function1) function).invoke(value);
    }

    @Override
    public boolean equals(Object o) { return o instanceof ObserverAdapter && ((ObserverAdapter) o).function.equals(function); }

    @Override
    public int hashCode() { return function.hashCode(); }
}
