/*
 * All constructors funnel into the four-argument one, filling absent values with null and kind
 * with 0. getValue is the only logic: it pulls a Bundle from second, turns it into the arguments
 * object by reflection, and keeps the result.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.functions.Function0;

/**
 * Holds up to three values. Kind 1 is a screen's views (root, container, toolbar); the two-value
 * form lazily reads navigation arguments of class first from the bundle that second supplies.
 */
public final class PrefsHolder {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object root;
    public final Object container;
    public final Object toolbar;
    public Object value;

    public PrefsHolder(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        // Each value is stored twice, under a generic and a named field, so first is root, second
        // is container and third is toolbar whatever the kind.
        this.first = this.root = first;
        this.second = this.container = second;
        this.third = this.toolbar = third;
    }

    public PrefsHolder(Object first, Object second) {
        this(first, second, null, (byte) 0);
    }

    public PrefsHolder(Object first) {
        this(first, null, null, (byte) 0);
    }

    /** The arguments object, made once through its class's static fromBundle(Bundle). */
    public final Object getValue() {
        // Only a null value triggers the read, so if fromBundle returns null the lookup repeats on
        // every call. second must be a Function0 that yields the Bundle, and first a KClass whose
        // class has that static method.
        if (value == null) {
            Bundle arguments = (Bundle) ((Function0) second).invoke();
            try {
                // Invoking with a null receiver calls the static method; reflection failures are
                // rethrown as IllegalStateException.
                value = ((KClass) first).jClass.getMethod("fromBundle", Bundle.class).invoke(null, arguments);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }
}
