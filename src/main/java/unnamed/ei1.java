/*
 * Adds nothing to WindowInsetsConfig; the constructor forwards all four values, so toStyle behaves
 * identically.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A system bar style (see WindowInsetsConfig). */
public final class ei1 extends WindowInsetsConfig {
    public ei1(int lightScrim, int darkScrim, int nightMode, Function1 detectDarkMode) {
        super(lightScrim, darkScrim, nightMode, detectDarkMode);
    }
}
