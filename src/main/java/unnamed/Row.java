/*
 * Base class for solver rows. Subclasses choose pivots while avoiding the flagged variables,
 * report emptiness, and add other rows into themselves.
 */
package unnamed;

/** A row of the solver: variable = constant + sum of the listed variables times their values. */
public abstract class Row {
    public SolverVariable variable;
    public float constant;
    public final VariableList variableList = new VariableList();

    public Row(PrefsHolder cache) {
    }

    public abstract SolverVariable pickPivot(boolean[] avoid);

    public abstract boolean isEmpty();

    public abstract void addRow(Solver solver, Row row, boolean addRowVariables);
}
