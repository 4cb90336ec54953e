/*
 * Ordinals run from 0 to 2 in declaration order.
 */
package unnamed;

/** Category of an item; only the count and order of its constants are known. */
public enum Category {
    CATEGORY_0, CATEGORY_1, CATEGORY_2
}
