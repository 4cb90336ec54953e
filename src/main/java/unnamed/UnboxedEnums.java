/*
 * values(3) gives {1, 2, 3} and values(0) an empty array; a negative count throws
 * NegativeArraySizeException.
 */
package unnamed;

/** Helper of enums compiled to ints: values(n) gives the n constants, numbered 1 to n. */
public final class UnboxedEnums {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
