/*
 * A TypeMarker implementation with no members and no state.
 */
package unnamed;

public final class EmptyTypeMarker implements TypeMarker {}
