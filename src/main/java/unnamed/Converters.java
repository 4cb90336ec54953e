/*
 * Searches RouteKind values in order; a code that no kind has falls back to RouteKind.Unknown.
 */
package unnamed;

/** Code to enum converters. */
public final class Converters {
    public static RouteKind routeKindOf(int value) {
        for (RouteKind kind : RouteKind.values()) if (kind.value == value) return kind;
        return RouteKind.Unknown;
    }
}
