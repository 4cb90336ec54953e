/*
 * The five defaults call each other in a ring: invoke, onResponse, handle, onResult,
 * onStateChanged and back to invoke. Overriding any one of them breaks the ring there, so a call
 * through any name ends in that override.
 */
package unnamed;

/** Three-argument callback; implementers override one of the names, the others route to it. */
public interface Callback2 {
    default Object invoke(Object first, Object second, Object third) { return onResponse(first, second, third); }

    default Object onResponse(Object first, Object second, Object third) { return handle(first, second, third); }

    default Object handle(Object first, Object second, Object third) { return onResult(first, second, third); }

    default Object onResult(Object first, Object second, Object third) { return onStateChanged(first, second, third); }

    default Object onStateChanged(Object first, Object second, Object third) { return invoke(first, second, third); }
}
