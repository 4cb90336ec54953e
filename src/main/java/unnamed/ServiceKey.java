/*
 * Identifies a component by its type plus an annotation type used as qualifier, with Unqualified
 * marking a key that has none. equals and hashCode use both fields, so the same type under two
 * qualifiers gives two distinct keys. Both fields must be non-null, because equals and hashCode
 * call methods on them.
 */
package unnamed;

/** A component type, optionally qualified by an annotation type. */
public final class ServiceKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public ServiceKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static ServiceKey of(Class<?> type) {
        return new ServiceKey(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceKey && ((ServiceKey) o).type.equals(type) && ((ServiceKey) o).qualifier.equals(qualifier);
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this is (type hash × 1000003) XOR qualifier
        // hash, with int overflow wrapping.
        return type.hashCode() * 1000003 ^ qualifier.hashCode();
    }

    @Override
    public String toString() {
        return qualifier == Unqualified.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }

    /** Marks a key that has no qualifier. */
    public @interface Unqualified {
    }
}
