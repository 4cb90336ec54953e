// Stands in for Huawei HMS Push Kit (not served by the registries).
package com.huawei.hms.push;

import java.util.Map;

/** A push message: its data payload. */
public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) { this.data = data; }

    public Map<String, String> getDataOfMap() { return data; }
}
