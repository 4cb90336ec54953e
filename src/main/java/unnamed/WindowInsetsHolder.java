/*
 * Sets up a hidden helper view inside a ViewGroup to receive window insets and insets animation
 * callbacks for it. The holder starts with zero insets and remembers the group's background colour
 * when that is a ColorDrawable. It inserts the helper view at index 0, either at once or after a
 * child's attach state changes.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class WindowInsetsHolder {
    public int backgroundColor;
    public EdgeInsets insets;
    public EdgeInsets lastInsets;
    public final InsetsView insetsView;
    public final ArrayList pendingViews = new ArrayList();

    public WindowInsetsHolder(ViewGroup viewGroup) {
        EdgeInsets edgeInsets = EdgeInsets.NONE;
        this.insets = edgeInsets;
        this.lastInsets = edgeInsets;
        Drawable background = viewGroup.getBackground();
        // Any other background, or none, gives 0.
        this.backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        InsetsView insetsView = new InsetsView(this, viewGroup.getContext(), viewGroup);
        this.insetsView = insetsView;
        // 8 is View.GONE, so the helper takes no layout space, and with setWillNotDraw it does not
        // draw.
        insetsView.setVisibility(8);
        this.insetsView.setWillNotDraw(true);
        TaggedDispatcher taggedDispatcher = new TaggedDispatcher(this, (byte) 15);
        WeakHashMap viewMap = ViewCompatCache.viewMap;
        ViewInsetsHelper.setInsetsListener(this.insetsView, taggedDispatcher);
        SystemBarsCallback prefsHolder = new SystemBarsCallback(this);
        // From API 30 on, the insets animation callback is registered directly.
        if (Build.VERSION.SDK_INT >= 30) {
            ModernInsetsAnimation.setCallback(this.insetsView, prefsHolder);
        } else {
            // Below API 30 the callback is driven by a window insets listener.
            PathInterpolator interpolator = InsetsAnimationCallbacks.INTERPOLATOR;
            LegacyInsetsListener legacyListener = new LegacyInsetsListener(this.insetsView, prefsHolder);
            this.insetsView.setTag(2131231491, legacyListener);
            // The legacy listener is always stored under a view tag. It becomes the apply-insets
            // listener only when neither of two other tags is set on the view.
            if (this.insetsView.getTag(2131231481) == null && this.insetsView.getTag(2131231482) == null) {
                this.insetsView.setOnApplyWindowInsetsListener(legacyListener);
            }
        }
        // Scans the children from the last one back for the first whose attached-to-window state
        // differs from the group's.
        int childCount = viewGroup.getChildCount() - 1;
        View childAt = null;
        while (true) {
            if (childCount < 0) {
                childAt = null;
                break;
            }
            childAt = viewGroup.getChildAt(childCount);
            if (childAt.isAttachedToWindow() == viewGroup.isAttachedToWindow()) {
                childCount--;
            } else {
                break;
            }
        }
        // If every child matches, or there are none, the view is added now. Otherwise
        // DeferredAddListener waits on that child.
        if (childAt == null) {
            viewGroup.addView(this.insetsView, 0);
        } else {
            childAt.addOnAttachStateChangeListener(new DeferredAddListener(viewGroup, this.insetsView));
        }
    }
}
