/*
 * Sits in the widget's own package so outside code can read mThumbPosition and move the thumb
 * through setThumbPosition.
 */
package androidx.appcompat.widget;

/** Reads and moves a SwitchCompat's thumb (0 off, 1 on), which only this package can reach. */
public final class SwitchThumb {
    public static float get(SwitchCompat widget) {
        return widget.mThumbPosition;
    }

    public static void set(SwitchCompat widget, float position) {
        widget.setThumbPosition(position);
    }
}
