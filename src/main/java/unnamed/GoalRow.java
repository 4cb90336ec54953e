/*
 * Keeps a solver goal as an array of variables, each carrying nine coefficients. addRow
 * substitutes a defining row into the goal, merging or adding its variables' coefficient vectors
 * and dropping any that cancel to zero. addToHeap and removeVariable keep the array and each
 * variable's inGoal flag in step. pickPivot scans the array for the variable with the lowest
 * qualifying coefficient vector. The shared anchor accessor is repointed at each variable as these
 * methods work.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRow extends Row {
    public SolverVariable[] variables;
    /**
     * Scratch space for addToHeap's sort, reallocated whenever variables grows.
     */
    public SolverVariable[] sortedVariables;
    public int count;
    /**
     * Reused accessor: pickPivot, addRow and toString each overwrite its variable field, so it
     * only reflects the variable last handled.
     */
    public GoalVariableAccessor anchor;

    @Override
    public final SolverVariable pickPivot(boolean[] canPoolMap) {
        int result = -1;
        for (int i = 0; i < count; i++) {
            SolverVariable solverVariableCandidate = variables[i];
            if (!canPoolMap[solverVariableCandidate.id]) {
                GoalVariableAccessor goalVariableAccessor = anchor;
                goalVariableAccessor.variable = solverVariableCandidate;
                if (result == -1) {
                    int k = 8;
                    while (true) {
                        if (k < 0) {
                            break;
                        }
                        float value = ((SolverVariable) goalVariableAccessor.variable).coefficients[k];
                        if (value > 0.0f) {
                            result = -1;
                            break;
                        }
                        if (value >= 0.0f) {
                            k--;
                        } else {
                            result = i;
                            break;
                        }
                    }
                } else {
                    SolverVariable savedCandidate = variables[result];
                    int k2 = 8;
                    while (true) {
                        if (k2 >= 0) {
                            float savedCandidateValue = savedCandidate.coefficients[k2];
                            float value2 = ((SolverVariable) goalVariableAccessor.variable).coefficients[k2];
                            // Equal values defer to the next lower index; if all nine match, the
                            // saved choice stays.
                            if (value2 == savedCandidateValue) {
                                k2--;
                            } else if (value2 < savedCandidateValue) {
                                result = i;
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        if (result == -1) {
            return null;
        }
        return variables[result];
    }

    @Override
    public final boolean isEmpty() {
        return count == 0;
    }

    @Override
    public final void addRow(Solver solver, Row row, boolean addRowVariables) {
        SolverVariable goalVariable = row.variable;
        if (goalVariable == null) {
            return;
        }
        VariableList variableList = row.variableList;
        int size = variableList.size();
        for (int index = 0; index < size; index++) {
            SolverVariable solverVariable = variableList.getVariable(index);
            float value = variableList.getValue(index);
            GoalVariableAccessor goalVariableAccessor = anchor;
            goalVariableAccessor.variable = solverVariable;
            // A variable already in the goal adds the scaled vector to its own, and any entry
            // whose magnitude falls below 0.0001 becomes 0; for example 0.5 plus 1 × -0.5 gives 0.
            if (solverVariable.inGoal) {
                boolean added = true;
                for (int i = 0; i < 9; i++) {
                    float[] now = ((SolverVariable) goalVariableAccessor.variable).coefficients;
                    float curVal = now[i];
                    float add = goalVariable.coefficients[i] * value;
                    now[i] = add + curVal;
                    if (Math.abs(((SolverVariable) goalVariableAccessor.variable).coefficients[i]) < 0.0001f) {
                        ((SolverVariable) goalVariableAccessor.variable).coefficients[i] = 0.0f;
                    } else {
                        added = false;
                    }
                }
                // added stays true only if all nine coefficients ended at zero; such a variable is
                // removed from the GoalRow held as the accessor's owner.
                if (added) {
                    GoalRow parent = (GoalRow) goalVariableAccessor.owner;
                    parent.removeVariable((SolverVariable) goalVariableAccessor.variable);
                }
            } else {
                // A new variable's coefficients are overwritten with the scaled vector, not
                // accumulated, before it joins the goal.
                for (int i = 0; i < 9; i++) {
                    float value2 = goalVariable.coefficients[i];
                    if (value2 != 0.0f) {
                        float valn = value2 * value;
                        if (Math.abs(valn) < 0.0001f) {
                            valn = 0.0f;
                        }
                        ((SolverVariable) goalVariableAccessor.variable).coefficients[i] = valn;
                    } else {
                        ((SolverVariable) goalVariableAccessor.variable).coefficients[i] = 0.0f;
                    }
                }

                addToHeap(solverVariable);
            }

            this.constant = row.constant * value + this.constant;

        }
        // The substituted variable leaves the goal once its row has been expanded into it.
        removeVariable(goalVariable);
    }

    /**
     * Appends a variable and marks it as in the goal. A full array doubles, so variables needs a
     * nonzero starting length: length 8 with count 8 grows to 16, and sortedVariables to 32. The
     * sort branch copies the live entries into sortedVariables, sorts them with ComparatorByte,
     * and copies them back.
     */
    public final void addToHeap(SolverVariable solverVariable) {
        int newCount = this.count + 1;
        SolverVariable[] current = this.variables;
        if (newCount > current.length) {
            SolverVariable[] solverVariables = Arrays.copyOf(current, current.length * 2);
            this.variables = solverVariables;
            this.sortedVariables = Arrays.copyOf(solverVariables, solverVariables.length * 2);
        }
        SolverVariable[] target = this.variables;
        int last = this.count;
        target[last] = solverVariable;
        int newSize = last + 1;
        this.count = newSize;
        if (newSize > 1 && target[last].id > solverVariable.id) {
            int j = 0;
            int size;
            while (true) {
                size = this.count;
                if (j >= size) {
                    break;
                }
                this.sortedVariables[j] = this.variables[j];
                j++;
            }
            Arrays.sort(this.sortedVariables, 0, size, new ComparatorByte((byte) 13));
            for (int j2 = 0; j2 < this.count; j2++) {
                this.variables[j2] = this.sortedVariables[j2];
            }
        }
        solverVariable.inGoal = true;
        // Nothing here stops a variable being added twice; addRow avoids that by checking inGoal
        // first.
        solverVariable.addToRow(this);
    }

    /**
     * Shifts later entries left over the first matching reference and clears inGoal; a variable
     * that is not found leaves everything unchanged.
     */
    public final void removeVariable(SolverVariable solverVariable) {
        for (int i = 0; i < this.count; i++) {
            if (this.variables[i] == solverVariable) {
                for (int j = i; j < this.count - 1; j++) {
                    SolverVariable[] vars = this.variables;
                    vars[j] = vars[j + 1];
                }
                this.count--;
                solverVariable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        GoalVariableAccessor goalVariableAccessor = anchor;
        String result = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < count; i++) {
            goalVariableAccessor.variable = variables[i];
            result = new StringBuilder(result).append(goalVariableAccessor).append(" ").toString();
        }
        return result;
    }

    public GoalRow(PrefsHolder cache) {
        super(cache);
    }
}
