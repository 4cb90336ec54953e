/*
 * Mutable holder of a changed flag, visibility and parent ViewGroup for a first and second view.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewPairState {
    public boolean firstChanged;

    public boolean secondChanged;

    public int firstVisibility;

    public int secondVisibility;

    public ViewGroup firstParent;

    public ViewGroup secondParent;
}
