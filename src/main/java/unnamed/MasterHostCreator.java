/*
 * Rebuilds a MasterHost from the one string it reads from a parcel and makes typed arrays for the
 * framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.vk.push.core.masterhost.MasterHost;

public final class MasterHostCreator implements Parcelable.Creator<MasterHost> {
    @Override // android.os.Parcelable.Creator
    public final MasterHost createFromParcel(Parcel parcel) {
        String host = parcel.readString();
        if (host == null) {
            // A null string becomes empty, so MasterHost is never built with null.
            host = "";
        }
        return new MasterHost(host);
    }

    @Override // android.os.Parcelable.Creator
    public final MasterHost[] newArray(int i) {
        // Returns an array of i null slots.
        return new MasterHost[i];
    }
}
