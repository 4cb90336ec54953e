/*
 * Appends each line it receives to the given list in arrival order, so the list ends up holding
 * the text line by line; answers Unit.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Adds each line read to the list (0 the saved FAQ file, 1 the downloaded FAQ). */
public final class LineCollector implements Function1<Object, Object> {
    public final List lines;
    public final byte kind;

    public LineCollector(List lines, byte kind) {
        this.lines = lines;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        lines.add(line);
        return kotlin.Unit.INSTANCE;
    }
}
