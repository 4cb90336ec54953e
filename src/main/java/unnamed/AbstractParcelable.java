package unnamed;

public abstract class AbstractParcelable implements SafeParcel {
    /**
     * Always 0, and final, so subclasses cannot report other contents.
     */
    @Override // unnamed.SafeParcel
    public final int describeContents() {
        return 0;
    }
}
