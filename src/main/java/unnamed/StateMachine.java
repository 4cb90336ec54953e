/*
 * Defines a suspendable step taking a tag and a notification payload. runState is a static helper
 * that forwards to run with the same arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Runs the analytics step for a notification payload under a tag. */
public interface StateMachine {
    Object run(String tag, NotificationPayload payload, Continuation continuation);

    static Object runState(StateMachine machine, String tag, NotificationPayload payload, Continuation continuation) {
        return machine.run(tag, payload, continuation);
    }
}
