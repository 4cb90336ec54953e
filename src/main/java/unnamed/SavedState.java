/*
 * Saved view state that carries an int index and a boolean flag on top of the superclass state,
 * rebuilt from a Parcel through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public int index;
    public boolean enabled;

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator((byte) 9);

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        index = source.readInt();
        enabled = source.readInt() != 0;
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // Written in the order the Parcel constructor reads: superclass state, then index, then
        // enabled as 1 or 0.
        super.writeToParcel(destination, flags);
        destination.writeInt(index);
        destination.writeInt(enabled ? 1 : 0);
    }
}
