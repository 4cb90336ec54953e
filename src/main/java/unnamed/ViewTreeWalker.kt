/*
 * Produces the view and then, for a ViewGroup, the elements of a descendant iterator, as a
 * resumable state machine driven by a scope object. invoke builds a fresh walker bound to the
 * scope and starts it. Each invokeSuspend call advances the state from 0 to 1 to 2, setting the
 * scope's next value or iterator and returning COROUTINE_SUSPENDED between steps.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ViewTreeWalker(val view: View, comp: Continuation<Any?>?) : p61(comp), CoroutineBodyWithScope {
    /**
     * 0 before the view is yielded, 1 after it, and 2 after the descendant iterator is handed
     * over; any other value makes invokeSuspend throw.
     */
    var state: Byte = 0
    var sequenceScope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as cb1
        // A new walker is made for each call, so every run starts at state 0.
        return (create(o1 as Continuation<Any?>, scope) as ViewTreeWalker).invokeSuspend(Unit)
    }

    override fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val walker = ViewTreeWalker(view, continuation)
        walker.sequenceScope = value
        return walker
    }

    override fun invokeSuspend(o: Any?): Any? {
        val label = state.toInt()
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(o)
                    return Unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val scope = sequenceScope as cb1
            ResultChecks.throwOnFailure(o)
            if (view is ViewGroup) {
                sequenceScope = null
                state = 2
                // Yield every descendant of the group
                val descendants = DescendantIterator(ChildIterator(view, 3))
                // When the iterator is empty, or the view is not a ViewGroup, the walk ends here
                // without a second suspension.
                if (descendants.iterator.hasNext()) {
                    scope.nextIterator = descendants
                    scope.state = 2
                    scope.nextStep = this
                    return COROUTINE_SUSPENDED
                }
            }
            return Unit
        }
        ResultChecks.throwOnFailure(o)
        val scope = sequenceScope as cb1
        sequenceScope = scope
        state = 1
        // Yield the view itself first
        scope.nextValue = view
        scope.state = 3
        scope.nextStep = this
        return COROUTINE_SUSPENDED
    }
}
