/*
 * Animatable float property for a FocusRingDrawable: reading returns field k boxed as a Float, and
 * each write stores k and invalidates the drawable so it redraws with the new value.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingFloatProperty extends FloatProperty {
    public FocusRingFloatProperty(String str) {
        super(str);
    }

    @Override
    public final Object get(Object obj) {
        FocusRingDrawable drawable = (FocusRingDrawable) obj;
        return Float.valueOf((float) drawable.k);
    }

    @Override
    public final void setValue(Object obj, float f) {
        FocusRingDrawable drawable = (FocusRingDrawable) obj;
        drawable.k = f;
        drawable.invalidateSelf();
    }
}
