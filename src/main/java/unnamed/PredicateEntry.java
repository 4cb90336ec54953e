/*
 * Immutable pairing of a yj source with a Step predicate.
 */
package unnamed;

public final class PredicateEntry {
    public final yj source;
    public final Step predicate;

    public PredicateEntry(yj source, Step predicate) {
        this.source = source;
        this.predicate = predicate;
    }
}
