// Stands in for the RuStore/VK push SDK (not served by the registries).
package com.vk.push.core.remote.config.omicron.storage;

import java.util.concurrent.ConcurrentHashMap;

/** Config storage: keeps the last config stored for each key. */
public final class a {
    private final ConcurrentHashMap<Object, Object> configs = new ConcurrentHashMap<>();

    public final void c(Object key, Object config) {
        configs.put(key, config);
    }
}
