/*
 * Pairs a display label with a Runnable as an immutable value whose equality, hash code and text
 * form are all built from both fields.
 */
package unnamed;

public final class Action {
    
    public final String label;
    public final Runnable action;

    public Action(String label, Runnable action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        // Two actions are equal only when their labels match by content and their runnables are
        // equal by the runnables' own equals.
        return this == other || other instanceof Action && this.label.equals(((Action)other).label) && this.action.equals(((Action)other).action);
    }

    @Override
    public final int hashCode() {
        int result = this.label.hashCode();
        result = result * 31 + this.action.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Action(label=" + this.label + ", action=" + this.action + ")";
    }
}
