// Stands in for the RuStore/VK push SDK (not served by the registries).
package ru.rustore.sdk.pushclient.messaging.model;

import java.util.Map;

/** A push message: its data payload. */
public final class RemoteMessage {
    /**
     * Only the data map is kept here, while the SDK's message also carries fields such as its id
     * and notification.
     */
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
