/*
 * Sorts newest first by swapping the arguments to Long.compare: with a at 100 and b at 200 the
 * result is positive, so b comes first. Kinds other than 2 compare Files.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** Newest first, by kind: 2 calls (start time), 5 files (modification time). */
public final class SortComparator implements Comparator {
    public final byte kind;

    public SortComparator(byte kind) { this.kind = kind; }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 2) return Long.compare(((CallInfo) b).startedAt, ((CallInfo) a).startedAt);
        return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
    }
}
