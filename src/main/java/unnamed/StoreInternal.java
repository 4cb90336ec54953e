/*
 * The slots are untyped and public, so every reader casts, and owners must agree on which slot
 * holds what.
 */
package unnamed;

/** Four slots shared by several owners; as a config retriever it leaves the fetched config in fourth. */
public abstract class StoreInternal {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public abstract FetchStatus retrieve(ConfigKey key, FetchOptions options);
}
