/*
 * A check box with Material styling: the constructor reads an optional button tint, a ripple color
 * and a flag. When the flag is set and no tint was given, a tint built from theme colors is
 * applied once the view is attached. That tint is computed lazily from three theme colors and
 * cached in materialThemeColorsTintList.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class ThemedCheckBox extends AppCompatCheckBox {

    private static final int DEF_STYLE_RES = 2131953095;
    /**
     * Rows are matched in order, and each pairs with the color at the same index in
     * getMaterialThemeColorsTintList; a negative attribute means that state is absent.
     */
    public static final int[][] STATE_LISTS = {{android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context, AttributeSet set) {
        // The context is wrapped with the theme overlay before super runs, so getContext below
        // returns the wrapped context and attributes resolve against it.
        super(MaterialThemeOverlay.wrap(context, set, 2130904163, DEF_STYLE_RES), set);
        Context context2 = getContext();

        TypedArray a = ThemeEnforcement.obtainStyledAttributes(context2, set, CheckBoxStyleable.MATERIAL_CHECKBOX, 2130904163, DEF_STYLE_RES, new int[0]);
        if (a.hasValue(0)) {
            setButtonTintList(MaterialResources.getColorStateList(context2, a, 0));
        }
        // A ripple color only takes effect if the background is a RippleDrawable, either directly
        // or inside one DrawableWrapper.
        if (a.hasValue(1)) {
            setRippleColor(MaterialResources.getColorStateList(context2, a, 1));
        }
        // The flag is only stored here; onAttachedToWindow applies it.
        this.useMaterialThemeColors = a.getBoolean(2, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and cached; it is not rebuilt if the theme changes afterwards.
        if (this.materialThemeColorsTintList == null) {
            int[][] states = STATE_LISTS;
            int[] colors = new int[4];

            int activatedColor = MaterialColors.getColor(this, 2130903314);
            int onSurfaceColor = MaterialColors.getColor(this, 2130903334);
            int surfaceColor = MaterialColors.getColor(this, 2130903357);

            // Enabled and checked uses the activated color at full opacity over surface, enabled
            // and unchecked uses onSurface at 0.54, and both disabled states use onSurface at
            // 0.38.
            colors[0] = MaterialColors.layer(surfaceColor, activatedColor, 1.0f);
            colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f);
            colors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            colors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            this.materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeColorsTintList;
    }

    private void setRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            Drawable background = getBackground();
            if (background instanceof DrawableWrapper) {
                background = ((DrawableWrapper) background).getDrawable();
            }
            if (background instanceof RippleDrawable) {
                ((RippleDrawable) background).setColor(colorStateList);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any non-null tint, such as one set from XML, wins over the theme colors.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
