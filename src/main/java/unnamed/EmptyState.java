/*
 * A CallSource state with no node list that only records whether it is active. Its text form is
 * built from "Empty{", then Active or New, then a closing brace.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

public final class EmptyState implements CallSource {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final NodeList getCurrent() {
        // Always null, so callers must handle a state with no list.
        return null;
    }

    @Override
    public final String toString() {
        return StringConcat.concat(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
