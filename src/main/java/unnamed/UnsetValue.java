/*
 * A BaseIntValue subtype whose shared UNSET instance holds -1.
 */
package unnamed;

public final class UnsetValue extends BaseIntValue {
    public static final UnsetValue UNSET = new UnsetValue(-1);

    public UnsetValue(int i) {
        super(i);
    }
}
