/*
 * Client-side binder proxy that sends a string array to the remote object as transaction code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteInterface {
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final void sendStringArray(String[] array) throws RemoteException {
      Parcel obtain = Parcel.obtain();
      try {
         obtain.writeInterfaceToken(DESCRIPTOR);
         obtain.writeStringArray(array);
         // No reply parcel is passed, so nothing is read back from the remote side.
         this.remote.transact(1, obtain, null, 1);
      } finally {
         // Recycled in finally, so the parcel is released even when transact throws.
         obtain.recycle();
      }
   }
}
