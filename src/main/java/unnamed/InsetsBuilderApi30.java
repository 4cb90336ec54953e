/*
 * Sets insets per platform type, giving every bit in the mask the same values.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;

/** API 30 and up: insets are set per type. */
public class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30() {
    }

    public InsetsBuilderApi30(InsetsHolder insets) {
        super(insets);
    }

    @Override
    public void setInsets(int type, EdgeInsets insets) {
        // Tests the ten bits 1 to 512; e.g. type 3 sets status and navigation bars alike.
        for (int bit = 1; bit <= 512; bit <<= 1) {
            // Bit 256 has no mapping and is skipped; systemOverlays exists only from API 34, hence
            // the version check.
            if ((type & bit) != 0 && bit != 256 && (bit != 512 || Build.VERSION.SDK_INT >= 34)) {
                builder.setInsets(toPlatform(bit), insets.toInsets());
            }
        }
    }

    private static int toPlatform(int bit) {
        switch (bit) {
            case 1: return WindowInsets.Type.statusBars();
            case 2: return WindowInsets.Type.navigationBars();
            case 4: return WindowInsets.Type.captionBar();
            case 8: return WindowInsets.Type.ime();
            case 16: return WindowInsets.Type.systemGestures();
            case 32: return WindowInsets.Type.mandatorySystemGestures();
            case 64: return WindowInsets.Type.tappableElement();
            case 128: return WindowInsets.Type.displayCutout();
            // Only bit 512 reaches here, as 256 is filtered out first.
            default: return WindowInsets.Type.systemOverlays();
        }
    }
}
