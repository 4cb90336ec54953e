/*
 * Each ordinal equals its suffix, so reordering constants changes stored ordinals.
 */
package unnamed;

/** A status; only the count and order of its constants are known. */
public enum StatusType {
    STATUS_0, STATUS_1, STATUS_2, STATUS_3, STATUS_4, STATUS_5
}
