/*
 * The default invoke calls a, so implementers write only a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A value producer (Kotlin Function0) whose method is a(). */
public interface bb0 extends Function0 {
    Object a();

    @Override
    default Object invoke() { return a(); }
}
