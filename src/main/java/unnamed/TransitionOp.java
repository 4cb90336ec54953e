/*
 * Implementations append to both lists in step, so equal indices describe one record.
 */
package unnamed;

import java.util.ArrayList;

/** A pending back stack operation: adds the records it affects and whether each is a pop. */
public interface TransitionOp {
    boolean apply(ArrayList records, ArrayList isRecordPop);
}
