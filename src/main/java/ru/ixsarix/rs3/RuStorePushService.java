package ru.ixsarix.rs3;

import unnamed.Logger;
import unnamed.PushServiceBase;

public final class RuStorePushService extends PushServiceBase {
    public static final Logger logger = new Logger("RuStore", (byte) 15);
    /**
     * These flags are static and mutable, so a change applies process-wide. All of them start
     * enabled.
     */
    public static boolean isPushEnabled = true;
    public static boolean isRetryEnabled = true;
    public static boolean isTokenSyncEnabled = true;
}
