/*
 * Combines two FieldMaps: an empty source returns target itself; otherwise source entries are
 * added with putAll to target, or to a mutable copy when target is not mutable.
 */
package unnamed;

public final class MapMerger {
    public static FieldMap merge(Object object, Object object2) {
        FieldMap target = (FieldMap) object;
        FieldMap source = (FieldMap) object2;
        if (!source.isEmpty()) {
            FieldMap copy = target;
            if (!target.isMutable) {
                copy = target.mutableCopy();
            }
            copy.ensureMutable();
            target = copy;
            if (!source.isEmpty()) {
                copy.putAll(source);
                target = copy;
            }
        }
        return target;
    }
}
