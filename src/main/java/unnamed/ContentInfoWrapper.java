/*
 * Keeps the wrapped platform object in one immutable field.
 */
package unnamed;

/** Wraps a platform InputContentInfo. */
public final class ContentInfoWrapper {
    public final Object callback;

    public ContentInfoWrapper(Object callback) {
        this.callback = callback;
    }
}
