/*
 * Insertion-ordered map, so iterating entries follows the order keys were first put.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Entries stored by key. */
public class KeyedStore {
    public final Map<Object, Object> entries = new LinkedHashMap<>();
}
