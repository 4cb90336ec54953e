/*
 * toString prints the variable's coefficients in brackets before the variable itself, or null when
 * none is set.
 */
package unnamed;

import java.util.Arrays;

/** Points at one variable of a goal row to read and change its strengths. */
public final class GoalVariableAccessor {
    public SolverVariable variable;
    public Row owner;

    @Override
    public String toString() {
        return variable == null ? "null" : "[ " + Arrays.toString(variable.coefficients) + " ] " + variable;
    }
}
