/*
 * View saved state that appends one checked flag, as a single byte, after the state the superclass
 * writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {

  public final boolean checked;

  public CheckedSavedState(Parcel parcel) {
    super(parcel);
    boolean active = false;
    // Any nonzero byte reads as true; this read must stay in the same order as the write in
    // writeToParcel.
    if (parcel.readByte() != 0) {
      active = true;
    }
    this.checked = active;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeByte(checked ? (byte)1 : (byte)0);
  }

  public static final Parcelable.Creator<CheckedSavedState> CREATOR =
      new StateCreator((byte )29);

  public CheckedSavedState(Parcelable superState, boolean checked) {
    super(superState);
    this.checked = checked;
  }
}
