/*
 * Enum with one constant, ENTRY_0, whose ordinal is 0.
 */
package unnamed;

/** Kind of an entry; only the count and order of its constants are known. */
public enum EntryKind {
    ENTRY_0
}
