/*
 * Picks its ordering by kind; swapping a and b in the time cases makes larger times sort first.
 */
package unnamed;

import java.util.Comparator;

/** Kind 13 orders solver variables by id; newest first: 3 calls (startedAt), 10 and 11 notices (createdAt), 16 syslog entries (time). */
public final class ComparatorByte implements Comparator {
    public final byte kind;

    public ComparatorByte(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 3:
                // Example: starts at 100 and 200 compare as Long.compare(200, 100) = 1, so the
                // call at 200 comes first.
                return Long.compare(((CallInfo) b).startedAt, ((CallInfo) a).startedAt);
            case 10:
            case 11:
                return ((Notice) b).createdAt.compareTo(((Notice) a).createdAt);
            case 16:
                return Long.compare(((ru.ixsarix.rs3.SyslogInfo) b).getTime(), ((ru.ixsarix.rs3.SyslogInfo) a).getTime());
            case 13:
                return ((SolverVariable) a).id - ((SolverVariable) b).id;
            default:
                // Any other kind fails on the first comparison.
                throw new IllegalArgumentException("Unknown comparator kind " + kind);
        }
    }
}
