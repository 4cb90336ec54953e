/*
 * A layout solver variable that remembers the rows it appears in. addToRow skips a row already
 * listed, found by Row.equals in a linear scan.
 */
package unnamed;

import java.util.ArrayList;

/** A variable of the layout solver with its nine goal strengths. */
public final class SolverVariable {
    public int id;
    public final float[] coefficients = new float[9];
    public boolean inGoal;
    public final ArrayList<Row> rows = new ArrayList<>();

    public final void addToRow(Row row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
