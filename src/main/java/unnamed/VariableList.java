/*
 * Keeps variables and their coefficients in two lists that stay index-aligned, because put always
 * adds to or sets both together.
 */
package unnamed;

import java.util.ArrayList;

/** The variables of a row with their coefficients, by index. */
public final class VariableList {
    public final ArrayList<SolverVariable> variables = new ArrayList<>();
    public final ArrayList<Float> values = new ArrayList<>();

    public final void put(SolverVariable variable, float value) {
        // indexOf searches linearly by equals: put(x, 2), put(y, 3), put(x, 5) leaves size 2 with
        // getValue(0) equal to 5.
        int index = variables.indexOf(variable);
        if (index >= 0) {
            values.set(index, value);
        } else {
            variables.add(variable);
            values.add(value);
        }
    }

    public final int size() {
        return variables.size();
    }

    public final SolverVariable getVariable(int index) {
        return variables.get(index);
    }

    public final float getValue(int index) {
        return values.get(index);
    }
}
