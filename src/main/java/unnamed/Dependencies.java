/*
 * Immutable bundle for a ReportCollector: the context and the three sources are stored as given
 * and cannot be replaced.
 */
package unnamed;

import android.content.Context;

/** What a ReportCollector reads from: the context and three report sources. */
public final class Dependencies {
    public final Context context;
    public final ReportSource sourceA;
    public final ReportSource sourceB;
    public final ReportSource sourceC;

    public Dependencies(Context context, ReportSource sourceA, ReportSource sourceB, ReportSource sourceC) {
        this.context = context;
        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
    }
}
