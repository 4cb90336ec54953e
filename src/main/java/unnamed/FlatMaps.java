/*
 * EMPTY_MAP has capacity 0, so its first put grows it to seven slots.
 */
package unnamed;

/** Shared empties of FlatMap. */
public final class FlatMaps {
    public static final long[] EMPTY_METADATA = {0x8080808080808080L, 0xFFFFFFFFFFFFFFFFL};
    public static final FlatMap EMPTY_MAP = new FlatMap(0);
}
