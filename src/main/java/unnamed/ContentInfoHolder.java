/*
 * Pairs an object with a kind byte; readers decide how to treat content by kind.
 */
package unnamed;

/** Holds committed input content; kind tells what it wraps. */
public final class ContentInfoHolder {
    public final Object content;
    public final byte kind;

    public ContentInfoHolder(Object content, byte kind) {
        this.content = content;
        this.kind = kind;
    }
}
