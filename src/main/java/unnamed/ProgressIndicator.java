/*
 * Holds only state: finishRunnable and pendingRunnable as given, minDuration in milliseconds
 * starting at 0, and startTime starting at -1.
 */
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

/** A progress bar that stays shown at least minDuration ms before finishRunnable hides it. */
public class ProgressIndicator extends ProgressBar {
    public Runnable finishRunnable;
    public Runnable pendingRunnable;
    public long startTime = -1;
    public long minDuration;

    public ProgressIndicator(Context context) { super(context); }
}
