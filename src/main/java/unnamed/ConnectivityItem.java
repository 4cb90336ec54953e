/*
 * A report item that only keeps the connectivity manager it was given.
 */
package unnamed;

import android.net.ConnectivityManager;

/** The network state at report time, read through the connectivity manager. */
public final class ConnectivityItem implements ReportItem {
    public final ConnectivityManager manager;

    public ConnectivityItem(ConnectivityManager manager) {
        this.manager = manager;
    }
}
