// Stands in for Firebase Cloud Messaging (not served by the registries).
package com.google.firebase.messaging;

import java.util.Map;

/** A push message: its data payload. */
public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) { this.data = data; }

    public Map<String, String> getData() { return data; }
}
