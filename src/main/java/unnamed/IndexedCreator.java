/*
 * Rebuilds a SparseArrayParcelable from a safe-parcel blob: field headers are read up to the
 * object's end, only field 1 is kept, and each entry's nested Parcel becomes a RawValue written
 * back byte for byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads SparseArrayParcelable (kind 21); each value comes back as its raw written bytes. */
public final class IndexedCreator implements Parcelable.Creator<SparseArrayParcelable> {
    public final byte kind;

    public IndexedCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final SparseArrayParcelable createFromParcel(Parcel parcel) {
        // End position of this object; reading stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        SparseArray<Parcelable> entries = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Other field ids are skipped, so extra fields do not break reading.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            // If field 1 occurs twice, the later array replaces the earlier; if it never occurs,
            // entries stays null.
            SparseArray<Parcel> raw = SafeParcelReader.createParcelSparseArray(parcel, header);
            entries = new SparseArray<>(raw.size());
            for (int i = 0; i < raw.size(); i++) {
                // A null slot stays null rather than becoming a RawValue.
                entries.put(raw.keyAt(i), raw.valueAt(i) == null ? null : new RawValue(raw.valueAt(i)));
            }
        }
        // Checks that the reader stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SparseArrayParcelable(entries);
    }

    @Override
    public final SparseArrayParcelable[] newArray(int size) {
        return new SparseArrayParcelable[size];
    }

    /** A value whose class is unknown here: writes back exactly the bytes it was read from. */
    static final class RawValue implements Parcelable {
        final Parcel data;

        RawValue(Parcel data) {
            this.data = data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.appendFrom(this.data, 0, this.data.dataSize());
        }
    }
}
