/*
 * Carries only its kind tag; no adapter logic lives in this class.
 */
package unnamed;

/** Kind 0: the insert adapter of the tag rows a loader reads. */
public final class DaoAdapter {
    public final byte kind;

    public DaoAdapter(byte kind) {
        this.kind = kind;
    }
}
