/*
 * Ordinals run from 0 to 4 in declaration order.
 */
package unnamed;

/** A category; only the count and order of its constants are known. */
public enum CategoryType {
    CATEGORY_0, CATEGORY_1, CATEGORY_2, CATEGORY_3, CATEGORY_4
}
