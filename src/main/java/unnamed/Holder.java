/*
 * Wraps one payload object as given; lastUpdateKey prefixes a key's string form, so key "x" gives
 * "last_update_x".
 */
package unnamed;

/** Holds a config store's preferences (payload). */
public final class Holder {
    public final Object payload;

    public Holder(Object payload) {
        this.payload = payload;
    }

    /** Preference key under which the last update time of a config key is kept. */
    public static String lastUpdateKey(Object key) {
        return "last_update_" + key;
    }
}
