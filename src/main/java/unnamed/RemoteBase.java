/*
 * A local Binder that registers itself under the given descriptor. As a result,
 * queryLocalInterface with that descriptor returns this same object, and asBinder returns it too.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Binder that answers for the interface descriptor it is given. */
public class RemoteBase extends Binder implements IInterface {
    public RemoteBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
