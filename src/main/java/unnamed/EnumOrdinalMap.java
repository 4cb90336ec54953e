/*
 * Builds a lookup table once, at class load, from the position of a value in
 * UnboxedEnums.values(9) to a 1-based case number.
 */
package unnamed;

public abstract class EnumOrdinalMap {
    public static final int[] ORDINAL_MAP;

    static {
        // Slots never set stay 0. The positions are not numbered in order: position 6 maps to 3,
        // so positions 2 to 5 map to 4 to 7.
        int[] iArr = new int[UnboxedEnums.values(9).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        ORDINAL_MAP = iArr;
    }
}
