/*
 * Holds one requested pop of a fragment back stack. When applied, it may let the primary
 * fragment's child manager pop first; otherwise it asks the owning manager to pop its back-stack
 * state.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackOp implements TransitionOp {
    public final FragmentStackManager manager;
    public final boolean mReversed;
    public final int mTransition;
    public final String mPopTo;

    public BackStackOp(FragmentStackManager manager, String str, int i, int z) {
        this.manager = manager;
        this.mPopTo = str;
        this.mTransition = i;
        this.mReversed = z != 0;
    }

    @Override
    public final boolean apply(ArrayList arrayList, ArrayList arrayList1) {
        FragmentNode primary = this.manager.primaryFragment;
        // The child manager is tried only when there is a primary fragment, mTransition is
        // negative and mPopTo is null. If that child pop succeeds, apply returns false and this
        // manager's stack is left untouched.
        if (primary == null || this.mTransition >= 0 || this.mPopTo != null || !primary.getChildManager().popImmediate(-1, 0)) {
            return this.manager.popBackStackState(arrayList, arrayList1, this.mPopTo, this.mTransition, this.mReversed ? 1 : 0);
        }
        return false;
    }
}
