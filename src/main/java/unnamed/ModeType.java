/*
 * Plain enum of three constants with no fields, ordinals 0 to 2.
 */
package unnamed;

/** A mode; only the count and order of its constants are known. */
public enum ModeType {
    MODE_0, MODE_1, MODE_2
}
