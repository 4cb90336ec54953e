/*
 * Callback interface for a connection being established or suspended.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionListener {
    public void onConnected(Bundle connectionHint);
    public void onConnectionSuspended(int cause);
}
