/*
 * Extends LinkedHashMap, so entries iterate in insertion order. ensureMutable throws
 * UnsupportedOperationException once isMutable is false, and mutableCopy returns a new map whose
 * flag starts true.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The map backing a map field; an immutable one must be copied before it is changed. */
public final class FieldMap extends LinkedHashMap {
    public boolean isMutable = true;

    public FieldMap() {
    }

    public FieldMap(Map map) {
        super(map);
    }

    public FieldMap mutableCopy() {
        // An empty map gets a blank instance instead of a copy.
        return isEmpty() ? new FieldMap() : new FieldMap(this);
    }

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
