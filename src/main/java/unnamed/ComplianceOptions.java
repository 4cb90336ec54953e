/*
 * Immutable value holding two product ids, a processing reason and a user-data flag. Equality and
 * hashing cover all four fields, and it is written to a Parcel as one headed object whose values
 * carry field ids 1 to 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ComplianceOptions extends AbstractParcelable {
    /**
     * Parcel reader for this type. It is built with a selector argument that the creator class
     * interprets.
     */
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new ComplianceOptionsCreator((byte) 15);
    public final int callerProductId;
    public final int dataOwnerProductId;
    public final boolean isUserData;
    public final int processingReason;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ComplianceOptions)) {
            return false;
        }
        ComplianceOptions complianceOptions = (ComplianceOptions) object;
        // All four fields must match. Because the class is final, the instanceof test admits only
        // this class, and null fails it.
        return this.callerProductId == complianceOptions.callerProductId && this.dataOwnerProductId == complianceOptions.dataOwnerProductId && this.processingReason == complianceOptions.processingReason && this.isUserData == complianceOptions.isUserData;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal options always hash equally.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.callerProductId), Integer.valueOf(this.dataOwnerProductId),
                Integer.valueOf(this.processingReason), Boolean.valueOf(this.isUserData)});
    }

    @Override
    public final String toString() {
        int callerProductId = this.callerProductId;
        int dataOwnerProductId = this.dataOwnerProductId;
        int processingReason = this.processingReason;
        boolean isUserData = this.isUserData;
        // The capacity is the exact text length: 55 covers the opening label plus ",
        // dataOwnerProductId=", 19 and 13 cover the next two labels, and 1 covers the closing
        // brace. For ids 7 and 12, reason 3 and true, it gives 96.
        StringBuilder stringBuilder = new StringBuilder(((((((String.valueOf(callerProductId).length() + 55) + String.valueOf(dataOwnerProductId).length()) + 19) + String.valueOf(processingReason).length()) + 13) + String.valueOf(isUserData).length()) + 1);
        stringBuilder.append("ComplianceOptions{callerProductId=");
        stringBuilder.append(callerProductId);
        stringBuilder.append(", dataOwnerProductId=");
        stringBuilder.append(dataOwnerProductId);
        stringBuilder.append(", processingReason=");
        stringBuilder.append(processingReason);
        stringBuilder.append(", isUserData=");
        stringBuilder.append(isUserData);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The incoming flags value is overwritten with the header position, which
        // finishObjectHeader needs to close the object.
        i = ParcelUtil.beginObjectHeader(parcel, 20293);
        ParcelUtil.writeInt(parcel, 1, this.callerProductId);
        ParcelUtil.writeInt(parcel, 2, this.dataOwnerProductId);
        ParcelUtil.writeInt(parcel, 3, this.processingReason);
        ParcelUtil.writeBoolean(parcel, 4, this.isUserData);
        ParcelUtil.finishObjectHeader(parcel, i);
    }
}
