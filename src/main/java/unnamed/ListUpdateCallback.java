/*
 * Holds a single mutable slot: value can be read and replaced freely, with no type check or
 * locking.
 */
package unnamed;

/** Holds the wrapper last made for a database, so a report for the same database reuses it. */
public final class ListUpdateCallback {
    public Object value;
}
