/*
 * Holds final scrim colours, night mode and dark-mode detector for system bars; toStyle maps them
 * to an androidx SystemBarStyle.
 */
package unnamed;

import androidx.activity.SystemBarStyle;
import kotlin.jvm.functions.Function1;

/** A system bar style: scrims, night mode (0 auto, 1 light, 2 dark) and the dark-mode detector. */
public class WindowInsetsConfig {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final Function1 detectDarkMode;

    public WindowInsetsConfig(int lightScrim, int darkScrim, int nightMode, Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    /**
     * Any nightMode other than 1 or 2, including out-of-range values, falls through to auto; the
     * dark branch ignores lightScrim and detectDarkMode.
     */
    public SystemBarStyle toStyle() {
        if (nightMode == 2) return SystemBarStyle.dark(darkScrim);
        if (nightMode == 1) return SystemBarStyle.light(lightScrim, darkScrim);
        return SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode);
    }
}
