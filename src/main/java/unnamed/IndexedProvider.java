package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Producer lambdas, by kind: 5, 6, 9 settings, 10 call log store, 11 notices, 12 syslog store, 20 API client,
 * 23 and 25 the core, 24 the core's VoIP engine; 15, 16 invalidation tracker lambdas.
 */
public final class IndexedProvider implements Function0 {
    public final Object target;
    public final byte kind;

    public IndexedProvider(byte kind) { this(null, kind); }

    public IndexedProvider(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() { return create(); }

    public Object create() {
        // The kinds reach the core's classes, which are written with the app's services.
        throw new IllegalStateException("IndexedProvider kind " + kind + " is not available yet");
    }
}
