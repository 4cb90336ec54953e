/*
 * Thirteen constants, ACTION_0 to ACTION_12, with ordinals 0 to 12.
 */
package unnamed;

/** An action; only the count and order of its constants are known. */
public enum ActionType {
    ACTION_0, ACTION_1, ACTION_2, ACTION_3, ACTION_4, ACTION_5, ACTION_6, ACTION_7, ACTION_8, ACTION_9, ACTION_10, ACTION_11, ACTION_12
}
