package unnamed;

import kotlin.jvm.functions.Function0;

/** Producer lambdas, by kind: 21 the core. */
public final class SharedProvider implements Function0 {
    public final byte kind;

    public SharedProvider(byte kind) { this.kind = kind; }

    @Override
    public Object invoke() {
        throw new IllegalStateException("SharedProvider kind " + kind + " is not available yet");
    }
}
