/*
 * Wraps one platform WindowInsets and answers the InsetsCompat queries from it. The holder getters
 * return new holders over platform copies that have the system window insets, the stable insets or
 * the display cutout consumed. Type queries first turn the compat bit mask into platform type
 * flags; below API 30 they fall back to the system window insets. equals and hashCode follow only
 * the wrapped object.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import java.util.Objects;

/** Insets read from the platform WindowInsets. */
public final class PlatformInsets extends InsetsCompat {
    public final WindowInsets platform;

    public PlatformInsets(InsetsHolder host, WindowInsets platform) {
        super(host);
        this.platform = platform;
    }

    @Override
    public InsetsHolder getInsets() {
        return new InsetsHolder(platform.consumeSystemWindowInsets());
    }

    @Override
    public InsetsHolder getInsetsInner() {
        return new InsetsHolder(platform.consumeStableInsets());
    }

    @Override
    public InsetsHolder getConsumed() {
        return new InsetsHolder(platform.consumeDisplayCutout());
    }

    @Override
    public EdgeInsets getSystemWindowInsets() {
        return EdgeInsets.of(platform.getSystemWindowInsetLeft(), platform.getSystemWindowInsetTop(),
                platform.getSystemWindowInsetRight(), platform.getSystemWindowInsetBottom());
    }

    /** Type bits: 1 status bars, 2 navigation bars, 4 caption bar, 8 ime, 16 and 32 gestures, 64 tappable, 128 cutout, 512 overlays. */
    private static int toPlatformTypes(int types) {
        // Only reached after an API 30 check, since WindowInsets.Type is an API 30 platform class.
        // Example: types 3 gives statusBars() | navigationBars().
        int platformTypes = 0;
        if ((types & 1) != 0) platformTypes |= WindowInsets.Type.statusBars();
        if ((types & 2) != 0) platformTypes |= WindowInsets.Type.navigationBars();
        if ((types & 4) != 0) platformTypes |= WindowInsets.Type.captionBar();
        if ((types & 8) != 0) platformTypes |= WindowInsets.Type.ime();
        if ((types & 16) != 0) platformTypes |= WindowInsets.Type.systemGestures();
        if ((types & 32) != 0) platformTypes |= WindowInsets.Type.mandatorySystemGestures();
        if ((types & 64) != 0) platformTypes |= WindowInsets.Type.tappableElement();
        if ((types & 128) != 0) platformTypes |= WindowInsets.Type.displayCutout();
        // systemOverlays exists only from API 34, so bit 512 is dropped on older versions; a bit
        // with no branch, such as 256, adds nothing.
        if ((types & 512) != 0 && Build.VERSION.SDK_INT >= 34) platformTypes |= WindowInsets.Type.systemOverlays();
        return platformTypes;
    }

    @Override
    public EdgeInsets getInsetsForType(int types) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 only system window insets are known. Any of bits 1, 2, 4 or 512
            // (together 519) returns them, so types 1 gives the full system window insets, while
            // types 8, the IME alone, gives NONE.
            return (types & 519) != 0 ? getSystemWindowInsets() : EdgeInsets.NONE;
        }
        return EdgeInsets.toCompatInsets(platform.getInsets(toPlatformTypes(types)));
    }

    /** Insets of the types whether shown or hidden; the IME has none to ask for. */
    @Override
    public EdgeInsets getMaxInsetsForImeType(int types) {
        // Old versions and any request that includes the IME bit go to the superclass. Otherwise
        // the platform reports the insets of those types even while they are hidden.
        if (Build.VERSION.SDK_INT < 30 || (types & 8) != 0) {
            return super.getMaxInsetsForImeType(types);
        }
        return EdgeInsets.toCompatInsets(platform.getInsetsIgnoringVisibility(toPlatformTypes(types)));
    }

    @Override
    public boolean isRound() {
        return platform.isRound();
    }

    @Override
    public boolean isConsumed() {
        return platform.isConsumed();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlatformInsets && Objects.equals(platform, ((PlatformInsets) o).platform);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(platform);
    }
}
