/*
 * Groups what one fetch needs; the three inputs are fixed, while latest starts null and can be
 * swapped atomically from any thread as new configs arrive.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** One config fetch: the store, the key, the fetch state and the latest config fetched. */
public final class FetchRequest {
    public final StoreInternal storeInternal;
    public final ConfigKey key;
    public final FetchState state;
    public final AtomicReference<Config> latest = new AtomicReference<>();

    public FetchRequest(StoreInternal storeInternal, ConfigKey key, FetchState state) {
        this.storeInternal = storeInternal;
        this.key = key;
        this.state = state;
    }
}
