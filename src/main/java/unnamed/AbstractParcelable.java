/*
 * Base for parcelable types that declare no special contents: describeContents always returns 0.
 */
package unnamed;

public abstract class AbstractParcelable implements com.google.android.gms.common.internal.safeparcel.SafeParcelable {
    @Override // unnamed.SafeParcel
    public final int describeContents() {
        return 0;
    }
}
