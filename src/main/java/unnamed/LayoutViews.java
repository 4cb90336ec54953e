/*
 * Pairs a ConstraintLayout with its Toolbar so both views travel together in one final holder.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutViews {
    public final ConstraintLayout layout;
    public final Toolbar toolbar;

    public LayoutViews(ConstraintLayout constraint, Toolbar toolbar) {
        this.layout = constraint;
        this.toolbar = toolbar;
    }
}
