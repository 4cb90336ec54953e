/*
 * A dependency node carrying one public, mutable integer size.
 */
package unnamed;

/** The size node of a run; wrapValue is the size the content wants. */
public final class DimensionHolder extends DependencyNode {
    public int wrapValue;
}
