/*
 * Holds a copy of a SparseArray of parcelables and writes it to a parcel as field 1 inside an
 * outer frame.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseArrayParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<SparseArrayParcelable> CREATOR = new IndexedCreator((byte) 21);
    public final SparseArray<Parcelable> entries;

    public SparseArrayParcelable(SparseArray<Parcelable> sparseArray) {
        // Keeps its own copy, so later changes to the caller's array are not seen; null becomes an
        // empty array.
        this.entries = sparseArray != null ? sparseArray.clone() : new SparseArray<>(0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the outer frame; finishField at the end of the method closes it.
        int header = ParcelUtil.beginField(parcel, 20293);
        SparseArray<Parcelable> clone = this.entries.clone();
        if (clone != null) {
            int fieldStart = ParcelUtil.beginField(parcel, 1);
            int size = clone.size();
            // Writes the entry count, then each key followed by its value.
            parcel.writeInt(size);
            int i2 = 0;
            while (i2 < size) {
                parcel.writeInt(clone.keyAt(i2));
                Parcelable valueAt = clone.valueAt(i2);
                if (valueAt == null) {
                    // A null value is written as the int 0.
                    parcel.writeInt(0);
                } else {
                    ParcelUtil.writeParcelableValue(parcel, valueAt, 0);
                }
                i2++;
            }
            ParcelUtil.finishField(parcel, fieldStart);
        }
        ParcelUtil.finishField(parcel, header);
    }
}
