/*
 * Binder interface for pushing arrays of table names. It reuses Room's multi-instance invalidation
 * callback descriptor as its own.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteInterface extends IInterface {
    String DESCRIPTOR = androidx.room.IMultiInstanceInvalidationCallback.DESCRIPTOR;

    void sendStringArray(String[] tables) throws RemoteException;
}
