/*
 * Wraps a ReportSource with a kind byte, so a single item type can carry any of the three sources.
 */
package unnamed;

/** The report data of one source; kind 0, 1 or 2 tells which source it is. */
public final class ReportSourceItem implements ReportItem {
    public final ReportSource source;
    public final byte kind;

    public ReportSourceItem(ReportSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
