/*
 * invoke starts a chain that runs get, call, provide, create and then back to get. Each default
 * just calls the next link, so the first overridden method ends the chain.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A producer lambda (Kotlin () -> T). Implementors name their body get, call, provide or create; each of the four
 * reaches the one a class overrides.
 */
public interface Provider extends Function0 {
    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return call();
    }

    default Object call() {
        return provide();
    }

    default Object provide() {
        return create();
    }

    default Object create() {
        return get();
    }
}
