/*
 * Builds a table at class load that maps an ItemKind ordinal to a small case number. Ordinals 25,
 * 7, 4, 6 and 17 map to cases 1 to 5 in that order. Every other ordinal stays 0.
 */
package unnamed;

public abstract class EnumSwitchMaps2 {
    public static final int[] switchMap;

    static {
        // the Category map is built but only the ItemKind map is kept
        int[] categoryMap = new int[Category.values().length];
        try {
            categoryMap[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            categoryMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Sized from ItemKind.values(), so its length equals the number of ItemKind constants.
        int[] itemKindMap = new int[ItemKind.values().length];
        try {
            itemKindMap[25] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemKindMap[7] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemKindMap[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemKindMap[6] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            itemKindMap[17] = 5;
        } catch (NoSuchFieldError e) {
        }
        switchMap = itemKindMap;
    }
}
