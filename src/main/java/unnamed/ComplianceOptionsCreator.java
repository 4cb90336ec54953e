/*
 * Rebuilds ComplianceOptions from a safe parcel by reading tagged fields up to the object's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads ComplianceOptions (kind 15) back from the fields its writeToParcel writes. */
public final class ComplianceOptionsCreator implements Parcelable.Creator<ComplianceOptions> {
    public final byte kind;

    public ComplianceOptionsCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ComplianceOptions createFromParcel(Parcel parcel) {
        // The header gives the end position; reading stops there even if more data follows.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults.
        int caller = 0, owner = 0, reason = 0;
        boolean userData = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: caller = SafeParcelReader.readInt(parcel, header); break;
                case 2: owner = SafeParcelReader.readInt(parcel, header); break;
                case 3: reason = SafeParcelReader.readInt(parcel, header); break;
                case 4: userData = SafeParcelReader.readBoolean(parcel, header); break;
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when the position is not exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Example: fields 1 = 5 and 4 = true give ComplianceOptions(5, 0, 0, true).
        return new ComplianceOptions(caller, owner, reason, userData);
    }

    @Override
    public final ComplianceOptions[] newArray(int size) {
        return new ComplianceOptions[size];
    }
}
