/*
 * Attribute array for reading MaterialCheckBox styling; each index selects one attribute.
 */
package unnamed;

import com.google.android.material.R;

public final class CheckBoxStyleable {
    /** Indices 0 buttonTint, 1 rippleColor, 2 useMaterialThemeColors. */
    public static final int[] MATERIAL_CHECKBOX = {R.attr.buttonTint, R.attr.rippleColor, R.attr.useMaterialThemeColors};
}
