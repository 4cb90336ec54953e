/*
 * Three card kinds, whose ordinals follow declaration order from 0 to 2.
 */
package unnamed;

public enum CardType {
    Phone,
    Card,
    BadCard;

    CardType() {
    }
}
