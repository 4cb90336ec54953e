/*
 * Lets callers reach a handler's Source without knowing its concrete type.
 */
package unnamed;

/** Gives access to the source it handles. */
public interface SourceOwner {
    Source getSource();
}
