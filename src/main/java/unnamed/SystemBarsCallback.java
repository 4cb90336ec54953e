/*
 * On each animation frame, combines two inset types through EdgeInsets.max and hands the result to
 * every listener in holder.pendingViews. The insets are returned unchanged.
 */
package unnamed;

import java.util.List;

/** Moves a holder's protections along with the system bar insets while they animate. */
public final class SystemBarsCallback extends InsetsAnimation.Callback {
    public final WindowInsetsHolder holder;

    public SystemBarsCallback(WindowInsetsHolder holder) {
        this.holder = holder;
    }

    @Override
    public InsetsHolder onProgress(InsetsHolder insets, List runningAnimations) {
        EdgeInsets bars = EdgeInsets.max(insets.impl.getInsetsForType(519), insets.impl.getInsetsForType(64));
        // Every element must be an AnimationListener or the cast throws. Each one gets the same
        // bars object before updateInsets runs.
        for (Object listener : holder.pendingViews) {
            ((AnimationListener) listener).startInsets = bars;
            ((AnimationListener) listener).updateInsets();
        }
        return insets;
    }
}
