/*
 * Writes safe-parcel fields. beginField reserves a length slot and returns the data start; the
 * caller writes the data; finishField patches the slot with the bytes written. Each beginField
 * must be closed by finishField with its returned start, innermost first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe-parcel field writing: a field is a header int, a length int, then its data. */
public final class ParcelUtil {
    public static int beginField(Parcel parcel, int id) {
        // The id sits in the low 16 bits with all high bits set, which tells the safe-parcel
        // reader that the size follows as its own int. For example, id 3 gives header 0xFFFF0003.
        parcel.writeInt(id | 0xFFFF0000);
        // Placeholder length, overwritten when the field is finished.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishField(Parcel parcel, int start) {
        // Writes the bytes written since start into the int just before start, then returns to the
        // end.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Object headers share the field layout, so these two only delegate.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginField(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    /** Writes the value's length, then the value itself. */
    public static void writeParcelableValue(Parcel parcel, Parcelable value, int flags) {
        // The 1 is a placeholder replaced by the real length. A value writing 12 bytes leaves 12
        // before its data, and the position ends after the data.
        int lengthPos = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(lengthPos);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
