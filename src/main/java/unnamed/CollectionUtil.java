/*
 * Static helpers that forward to the platform, AndroidX, Material and coroutine libraries with
 * little logic of their own.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Collection, permission, theme and coroutine helpers. */
public final class CollectionUtil {
    public static boolean allGranted(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * The list is immutable and holds exactly the one element, which may be null.
     */
    public static List listOf(Object element) { return java.util.Collections.singletonList(element); }

    /** The query list of a balance request for one card. */
    public static List balanceRequest(String card) { return listOf(card); }

    /**
     * Returns a resizable copy, so later adds do not touch the array.
     */
    public static ArrayList newArrayList(Object[] elements) { return new ArrayList(Arrays.asList(elements)); }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int[] textAppearances) {
        // ThemeEnforcement checks the context's theme before reading the attributes; the caller
        // owns the TypedArray and should recycle it.
        return ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, textAppearances);
    }

    /**
     * MaterialColors.getColor throws when the view's theme does not define the attribute.
     */
    public static int resolveThemeColor(View view, int attr) { return MaterialColors.getColor(view, attr); }

    public static int blendColors(int background, int overlay, float overlayAlpha) {
        // Composites overlay at overlayAlpha on top of background; an alpha of 0 leaves the
        // background unchanged.
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }

    /** launch(scope, context, start, block) with Kotlin's default mask for omitted arguments. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // Bit 1 of mask picks EmptyCoroutineContext and bit 2 picks CoroutineStart.DEFAULT; mask 3
        // ignores both arguments, and mask 0 uses both as given.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
