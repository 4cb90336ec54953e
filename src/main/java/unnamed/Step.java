/*
 * Routes every name to whichever method an implementation overrides. invoke, onResult, apply and
 * test call one another in a ring, the other names go to invoke, and execute passes null.
 */
package unnamed;

/** One-argument callback; implementers override one of the names, the others route to it. */
public interface Step {
    /**
     * At least one ring method must be overridden, or a call cycles around the ring until the
     * stack overflows.
     */
    default Object invoke(Object value) { return onResult(value); }

    default Object onResult(Object value) { return apply(value); }

    default Object apply(Object value) { return test(value); }

    default Object test(Object value) { return invoke(value); }

    default Object onCall(Object value) { return invoke(value); }

    default Object onSurface(Object value) { return invoke(value); }

    default Object complete(Object value) { return invoke(value); }

    default Object execute() { return invoke(null); }
}
