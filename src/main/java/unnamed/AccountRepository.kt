/*
 * Loads, saves and clears account data through a local and a remote AccountSource, with each
 * operation written as an explicitly resumable frame. Each method first allocates a continuation
 * frame or reuses the one being resumed. It then branches on the frame's label to continue after
 * the last call that suspended. Values needed after a suspension are parked in the frame's slots
 * before the call, because returning the suspended marker discards the locals. On resumption they
 * are read back from the slots, and any failure carried in the result is thrown by throwOnFailure.
 */
package unnamed

import kotlin.coroutines.Continuation

class AccountRepository(
    @JvmField val localSource: AccountSource,
    @JvmField val remoteSource: AccountSource,
) {

    /**
     * Saves the id of [account] and yields true when it differs from the stored id and saving
     * returned true.
     */
    fun isAccountMatching(account: ClientAccount?, continuation: Continuation<Any?>?): Any? {
        var repository = this
        var current = account
        val frame: MatchContinuation
        // A set sign bit marks a frame that is being resumed; reuse it and clear the bit.
        if (continuation is MatchContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            // A fresh frame starts at label 0 and wraps the caller's continuation, so the first
            // pass takes the else branch below.
            frame = MatchContinuation(this, continuation)
        }
        var result = frame.result
        val state = frame.label
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    // At label 2 the slots hold the account and the stored id. At label 1 they
                    // held the repository and the account; the repository is not needed once the
                    // save has started.
                    val previousId = frame.secondSlot as String?
                    current = frame.firstSlot as ClientAccount?
                    ResultUtils.throwOnFailure(result)
                    val savedValue = result as Boolean
                    // Same rule as the final return, applied to the restored values. For example,
                    // stored "a", account "b" and a save returning true give true, while equal ids
                    // give false whatever the save returned.
                    return !Checks.areEqual(previousId, current?.accountId) && savedValue
                }
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Label 1 means the remote load has finished: the receiver and account stashed before
            // it are restored, then the loaded value is interpreted below.
            current = frame.secondSlot as ClientAccount?
            repository = frame.firstSlot as AccountRepository
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            // Both values are stored before the call because a suspension returns from this method
            // and loses its locals.
            frame.firstSlot = this
            frame.secondSlot = current
            frame.label = 1
            result = remoteSource.load(frame)
            if (result === suspended) {
                return suspended
            }
        }
        val stored = result as AccountId?
        val storedId = stored?.value
        val saved: Boolean
        // Without an account there is nothing to save, so no second call is made and the result is
        // false.
        if (current == null) {
            saved = false
        } else {
            val source = repository.remoteSource
            val newId = AccountId(current.accountId)
            frame.firstSlot = current
            frame.secondSlot = storedId
            frame.label = 2
            result = source.save(newId, frame)
            if (result === suspended) {
                return suspended
            }
            saved = result as Boolean
        }
        // With a null account saved is false, so the result is false whatever id was stored.
        return !Checks.areEqual(storedId, current?.accountId) && saved
    }

    /**
     * Clears localSource and then remoteSource, in that order. If the local clear resumes with a
     * failure, throwOnFailure throws it before the remote clear starts.
     */
    fun refreshCache(continuation: Continuation<Any?>?): Any? {
        var repository = this
        val frame: RefreshContinuation
        if (continuation is RefreshContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = RefreshContinuation(this, continuation)
        }
        val result = frame.result
        val state = frame.label
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    ResultUtils.throwOnFailure(result)
                    // Both clears are done, and the operation completes with NoResult.
                    return NoResult.INSTANCE
                }
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            repository = frame.owner
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            frame.owner = this
            frame.label = 1
            if (localSource.clear(frame) === suspended) {
                return suspended
            }
        }
        val source = repository.remoteSource
        // The repository reference is dropped from the frame because nothing after the second
        // clear reads it.
        frame.owner = null
        frame.label = 2
        if (source.clear(frame) === suspended) {
            return suspended
        }
        return NoResult.INSTANCE
    }

    /**
     * Reads only localSource and copies the stored record's accountId and details into a new
     * ClientAccount; when nothing is stored the result is null.
     */
    fun loadSession(continuation: Continuation<Any?>?): Any? {
        val frame: LoadContinuation
        if (continuation is LoadContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = LoadContinuation(this, continuation)
        }
        var result = frame.result
        val state = frame.label
        if (state != 0) {
            // Label 1, the return from the local load, is the only valid resume point here.
            if (state != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            frame.label = 1
            result = localSource.load(frame)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val stored = result as StoredAccount?
        if (stored != null) {
            return ClientAccount(stored.accountId, stored.details)
        }
        return null
    }
}
