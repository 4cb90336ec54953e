/*
 * The four default methods call each other in a circle, from invoke to call to handleResult to
 * onAccount and back. One of them must be overridden, or a call recurses until the stack
 * overflows.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function, such as a listener or a suspend lambda taking its receiver and its
 * continuation; implementers override one of the names, the others route to it.
 */
public interface CoroutineBodyWithScope extends Function2<Object, Object, Object>, BiCallback {
    @Override
    default Object invoke(Object first, Object second) { return call(first, second); }

    @Override
    default Object call(Object first, Object second) { return handleResult(first, second); }

    default Object handleResult(Object first, Object second) { return onAccount(first, second); }

    default Object onAccount(Object first, Object second) { return invoke(first, second); }
}
