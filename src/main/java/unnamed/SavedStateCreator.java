/*
 * Parcelable creator for SavedState. Both read paths construct the state from the parcel, the
 * plain one passing a null class loader. The framework uses newArray to size typed arrays, and
 * kind is kept on the creator instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates SavedState instances from a parcel. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final byte kind;

    public SavedStateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
