/*
 * Holds one AnimatorHelper and one ParcelHelper, created when the class loads.
 */
package unnamed;

public abstract class SharedInstances {
    public static final AnimatorHelper animatorHelper = new AnimatorHelper();

    public static final ParcelHelper parcelHelper = new ParcelHelper((byte) 5);
}
