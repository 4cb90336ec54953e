/*
 * Holds only the chosen kind, set once; it has no other state or behaviour.
 */
package unnamed;

/** UTF-8 processor choice: kind 1 works through Unsafe, kind 0 on plain arrays. */
public final class MetadataReader {
    public final byte kind;

    public MetadataReader(byte kind) {
        this.kind = kind;
    }
}
