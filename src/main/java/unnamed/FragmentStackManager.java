/*
 * popImmediate runs a BackStackOp for this manager on two fresh lists. popBackStackState takes
 * entries off the top of backStack, newest first, appending each to records and TRUE to
 * isRecordPop.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;

/** A fragment back stack with its primary navigation fragment. */
public class FragmentStackManager {
    public FragmentNode primaryFragment;
    public final ArrayList<FragmentManager.BackStackEntry> backStack = new ArrayList<>();

    public final boolean popImmediate(int id, int flags) {
        return new BackStackOp(this, null, id, flags).apply(new ArrayList(), new ArrayList());
    }

    /** Moves the entries down to the one named (or with the id) to records; flag 1 pops that entry too. */
    public final boolean popBackStackState(ArrayList records, ArrayList isRecordPop, String name, int id, int flags) {
        int index = backStack.size() - 1;
        if (name != null || id >= 0) {
            // Finds the newest entry matching name or id. With stack A, B, C and name B, flag 1
            // pops C and B; without it, only C is popped.
            while (index >= 0 && !matches(backStack.get(index), name, id)) {
                index--;
            }
            if (index < 0) {
                return false;
            }
            if ((flags & 1) != 0) {
                // Flag 1 also takes the run of matching entries directly below.
                while (index > 0 && matches(backStack.get(index - 1), name, id)) {
                    index--;
                }
            } else if (index == backStack.size() - 1) {
                // Without flag 1 the match stays, so a match already on top leaves nothing to pop.
                return false;
            } else {
                index++;
            }
        } else if ((flags & 1) != 0) {
            // With no name and no id, flag 1 clears the whole stack; otherwise only the top entry
            // goes.
            index = 0;
        }
        if (index < 0) {
            return false;
        }
        for (int i = backStack.size() - 1; i >= index; i--) {
            records.add(backStack.remove(i));
            isRecordPop.add(Boolean.TRUE);
        }
        return true;
    }

    private static boolean matches(FragmentManager.BackStackEntry entry, String name, int id) {
        // A negative id is not compared.
        return (name != null && name.equals(entry.getName())) || (id >= 0 && id == entry.getId());
    }
}
