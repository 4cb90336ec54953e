/*
 * Rebuilds CheckedSavedState objects from a parcel through CheckedSavedState's Parcel constructor,
 * and makes arrays of them of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator for CheckedSavedState (kind 29). */
public final class StateCreator implements Parcelable.Creator<CheckedSavedState> {
    public final byte kind;

    public StateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public CheckedSavedState createFromParcel(Parcel in) {
        return new CheckedSavedState(in);
    }

    @Override
    public CheckedSavedState[] newArray(int size) {
        return new CheckedSavedState[size];
    }
}
