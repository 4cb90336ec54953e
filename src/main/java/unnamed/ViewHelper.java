/*
 * Forwards bounds and elevation calls straight to the platform View; impl is a shared instance for
 * calling the instance methods.
 */
package unnamed;

import android.view.View;

/** View operations used by animated view properties. */
public final class ViewHelper {
    public static final ViewHelper impl = new ViewHelper();

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    public float getElevation(View view) {
        return view.getElevation();
    }

    public void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
