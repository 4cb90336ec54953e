/*
 * Each invoke runs create again: kinds 10, 11 and 12 build a new store on every call, kinds 9, 20,
 * 23, 24 and 25 fetch an object through CoreHelper, and any other kind throws
 * IllegalStateException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Producer lambdas, by kind: 5, 6, 9 settings, 10 call log store, 11 notices, 12 syslog store, 20 API client,
 * 23 and 25 the core, 24 the core's VoIP engine; 15, 16 invalidation tracker lambdas.
 */
public final class IndexedProvider implements Function0 {
    public final Object target;
    public final byte kind;

    /**
     * The one-argument form leaves target null.
     */
    public IndexedProvider(byte kind) { this(null, kind); }

    public IndexedProvider(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() { return create(); }

    public Object create() {
        switch (kind) {
            case 9:
                return CoreHelper.getCrashReporter();
            case 10:
                return new CallLogManager();
            case 11:
                return new NoticeStore();
            case 12:
                return new SyslogQueue();
            case 20:
                // Fetched from the core context on each call, not cached here.
                return CoreHelper.getCoreContext().getAccountApi();
            case 23:
            // Kinds 23 and 25 return the same core context.
            case 25:
                return CoreHelper.getCoreContext();
            case 24:
                // Reads voipCore from the core context on each call.
                return CoreHelper.getCoreContext().voipCore;
            default:
                // 5 and 6 feed lazies nothing reads; 15 and 16 are invalidation tracker lambdas nothing calls.
                throw new IllegalStateException("IndexedProvider kind " + kind + " has no producer");
        }
    }
}
