/*
 * Serves as the default insets implementation. Every query returns EdgeInsets.NONE, an empty list,
 * null, false, or the wrapped holder, and every setter does nothing. A static block builds
 * CONSUMED once, using the newest builder the running SDK level allows. inset() returns CONSUMED
 * whatever offsets it is given.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import androidx.core.view.DisplayCutoutCompat;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InsetsCompat {
    public static final InsetsHolder CONSUMED;

    /**
     * The wrapped holder, returned unchanged by getInsets, getInsetsInner and getConsumed.
     */
    public final InsetsHolder insets;

    static {
        // The checks run from the highest level down. Example: SDK 33 fails the 36, 35 and 34
        // checks and takes InsetsBuilderApi31. Any level below 29 uses InsetsBuilderBase.
        int sdk = Build.VERSION.SDK_INT;
        CONSUMED = (sdk >= 36 ? new InsetsBuilderApi36()
                : sdk >= 35 ? new InsetsBuilderApi35()
                : sdk >= 34 ? new InsetsBuilderApi34()
                : sdk >= 31 ? new InsetsBuilderApi31()
                : sdk >= 30 ? new InsetsBuilderApi30()
                : sdk >= 29 ? new InsetsBuilderApi29()
                : new InsetsBuilderBase()).build().impl.getInsets().impl.getInsetsInner().impl.getConsumed();
    }

    public InsetsCompat(InsetsHolder insets) {
        this.insets = insets;
    }

    public InsetsHolder getInsets() {
        return insets;
    }

    public InsetsHolder getInsetsInner() {
        return insets;
    }

    public InsetsHolder getConsumed() {
        return insets;
    }

    /**
     * System-window, stable and waterfall insets all go through getTappableElementInsets, so a
     * subclass that overrides that one method changes all four results.
     */
    public EdgeInsets getSystemWindowInsets() {
        return this.getTappableElementInsets();
    }

    public EdgeInsets getStableInsets() {
        return this.getTappableElementInsets();
    }

    public EdgeInsets getSystemGestureInsets() {
        return EdgeInsets.NONE;
    }

    public EdgeInsets getTappableElementInsets() {
        return EdgeInsets.NONE;
    }

    public EdgeInsets getWaterfallInsets() {
        return this.getTappableElementInsets();
    }

    public void setRootViewFromView(View v) {
    }

    public void setRootView(View rootView) {
    }

    public EdgeInsets getInsetsForType(int types) {
        return EdgeInsets.NONE;
    }

    public EdgeInsets getInsets(int types) { return getInsetsForType(types); }

    /**
     * Goes through the IME maximum check, so a type mask with bit 8 set throws here. Example:
     * types 9 throws and types 1 returns NONE.
     */
    public EdgeInsets getInsetsIgnoringVisibility(int types) { return getMaxInsetsForImeType(types); }

    public List<Rect> getBoundingRects(int type) {
        return Collections.emptyList();
    }

    public List<Rect> getNonFullBoundingRects(int type) {
        return Collections.emptyList();
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isConsumed() {
        return false;
    }

    /**
     * Only the bit with value 8 matters. Without it the result is NONE, and with it an
     * IllegalArgumentException is raised.
     */
    public EdgeInsets getMaxInsetsForImeType(int type) {
        if ((type & 8) == 0) {
            return EdgeInsets.NONE;
        }
        throw new IllegalArgumentException(
                "Unable to query the maximum insets for IME");
    }

    public void reset() {
    }

    public void setInsets(EdgeInsets[] insets) {
    }

    public void setTypeVisibility(int typeVisibilityMap) {
    }

    public void setRootWindowInsets(InsetsHolder insets) {
    }

    public void setStableInsets(EdgeInsets stableInsets) {
    }

    public void setDisplayCutout(DisplayCutoutCompat displayCutout) {
    }

    public void setBoundingRects(Rect[][] boundingRects) {
    }

    public void setNonFullBoundingRects(Rect[][] nonFullBoundingRects) {
    }

    public InsetsHolder inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares five derived properties, not the wrapped holder. Two instances
        // wrapping different holders are therefore equal whenever those properties match.
        if (this == o) return true;
        if (o instanceof InsetsCompat) {
            InsetsCompat that = (InsetsCompat) o;
            return isConsumed() == that.isConsumed()
                    && isRound() == that.isRound()
                    && Objects.equals(getTappableElementInsets(), that.getTappableElementInsets())
                    && Objects.equals(getSystemGestureInsets(), that.getSystemGestureInsets())
                    && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same five properties that equals compares, so equal objects get equal hashes.
        return Objects.hash(isConsumed(), isRound(), getTappableElementInsets(),
                getSystemGestureInsets(), getDisplayCutout());
    }
}
