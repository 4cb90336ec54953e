// Stands in for Huawei HMS (not served by the registries).
package com.huawei.hms.aaid;

import android.content.Context;

/** The device's HMS push token: the system property rs3.hms.token; without it HMS Core is missing. */
public final class HmsInstanceId {
    private HmsInstanceId() { }

    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(); }

    /**
     * This stub ignores appId and scope, which HMS uses to request the token.
     */
    public String getToken(String appId, String scope) throws Exception {
        String token = System.getProperty("rs3.hms.token");
        if (token == null || token.isEmpty()) throw new Exception("HMS Core is not available");
        return token;
    }
}
