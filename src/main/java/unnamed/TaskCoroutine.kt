/*
 * Runs one of four suspendable tasks in a single resumable coroutine class, chosen by variant:
 * watching table invalidations, updating a worker's foreground notification, invalidating a push
 * token, and handling received push messages. The generic fields contextTarget, target, payload
 * and secondary carry each task's inputs, with a different meaning per variant. contextTarget also
 * holds a value that must survive a suspension. invoke calls create to copy the inputs into a
 * fresh instance bound to the new continuation and then runs it, and run dispatches to the task
 * body, which reads label to decide where to continue.
 */
package unnamed

import android.content.Context
import android.os.RemoteException
import androidx.work.Logger as WorkLogger
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import com.vk.push.core.base.AidlResult
import com.vk.push.core.base.AsyncCallback
import com.vk.push.core.push.InvalidateTokenResult
import com.vk.push.core.push.SendPushesResult
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.ReentrantLock
import unnamed.BoxedResult as Outcome
import unnamed.StackTraces as Checks
import unnamed.FutureValues as ResolvableFuture

/**
 * Resumable coroutine body. [variant] selects one of four tasks and [label] holds the
 * suspension point the body resumes from.
 */
class TaskCoroutine : CoroutineBase, CoroutineFunction {

    /**
     * Resume point within the current task body; 0 means not started, and the bodies use values up
     * to 4.
     */
    @JvmField
    var label: Byte = 0

    @JvmField
    val variant: Byte

    /**
     * Mutable because the bodies overwrite it: variant 0 keeps the flow sink here until collection
     * starts, and variant 2 keeps the validated host here between suspensions.
     */
    @JvmField
    var contextTarget: Any?

    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val secondary: Any?

    constructor(
        contextTarget: Any?,
        target: Any?,
        payload: Any?,
        secondary: Any?,
        continuation: CoroutineContinuation?,
        variant: Byte,
    ) : super(2, continuation) {
        this.variant = variant
        this.contextTarget = contextTarget
        this.target = target
        this.payload = payload
        this.secondary = secondary
    }

    /**
     * Used for variants 0 and 2, which have no initial contextTarget; for variant 0, create fills
     * it in afterwards.
     */
    constructor(
        target: Any?,
        payload: Any?,
        secondary: Any?,
        continuation: CoroutineContinuation?,
        variant: Byte,
    ) : super(2, continuation) {
        this.variant = variant
        this.contextTarget = null
        this.target = target
        this.payload = payload
        this.secondary = secondary
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = NoResult.INSTANCE
        when (variant.toInt()) {
            0 -> {
                val collector = first as FlowSink?
                (create(second as CoroutineContinuation?, collector) as TaskCoroutine).run(unit)
                return CoroutineState.COROUTINE_SUSPENDED
            }
            1 -> {
                val scope = first as TaskScope?
                return (create(second as CoroutineContinuation?, scope) as TaskCoroutine).run(unit)
            }
            2 -> {
                val scope = first as TaskScope?
                return (create(second as CoroutineContinuation?, scope) as TaskCoroutine).run(unit)
            }
            else -> {
                val scope = first as TaskScope?
                return (create(second as CoroutineContinuation?, scope) as TaskCoroutine).run(unit)
            }
        }
    }

    override fun create(continuation: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        when (variant.toInt()) {
            0 -> {
                val coroutine = TaskCoroutine(
                    target as TableTracker?,
                    payload as IntArray?,
                    secondary as Array<String>?,
                    continuation,
                    0,
                )
                // For variant 0 the value passed to create is the flow sink that runObserveTables
                // later collects into.
                coroutine.contextTarget = value
                return coroutine
            }
            // Each field is cast to the type its variant expects, so a field holding a different
            // type fails here with a ClassCastException.
            1 -> return TaskCoroutine(
                contextTarget as WorkerTask?,
                target as WorkSpecRecord?,
                payload as ForegroundUpdater?,
                secondary as Context?,
                continuation,
                1,
            )
            2 -> return TaskCoroutine(
                target as TokenInvalidator?,
                payload as CallerInfo?,
                secondary as AsyncCallback?,
                continuation,
                2,
            )
            else -> return TaskCoroutine(
                contextTarget as PushDeliveryService?,
                target as CallerInfo?,
                payload as AsyncCallback?,
                secondary as ArrayList<*>?,
                continuation,
                3,
            )
        }
    }

    override fun run(result: Any?): Any? = when (variant.toInt()) {
        0 -> runObserveTables(result)
        1 -> runNotification(result)
        2 -> runInvalidate(result)
        else -> runMessages(result)
    }

    /**
     * Registers interest in the tables listed in ids and syncs triggers if any table gained its
     * first observer. It then collects invalidations into the sink. When collection ends, the
     * registrations are undone and the error is rethrown.
     */
    private fun runObserveTables(result: Any?): Any? {
        val ids = payload as IntArray
        val tracker = target as TableTracker
        val state = label.toInt()
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var collector: FlowSink? = null
        // Label 3 is resumed only when collection ends. A failure is rethrown by throwOnFailure,
        // and a normal completion becomes UnreachableResumeException, so both reach the cleanup
        // below as a Throwable.
        val failure: Throwable = if (state == 3) {
            try {
                ResultUtils.throwOnFailure(result)
                throw UnreachableResumeException()
            } catch (e: Throwable) {
                e
            }
        } else {
            var dispatcherResult: Any? = null
            var syncTriggers = false
            when (state) {
                0 -> {
                    ResultUtils.throwOnFailure(result)
                    collector = contextTarget as FlowSink?
                    val counter = tracker.observerCounter
                    val lock = counter.lock as ReentrantLock
                    lock.lock()
                    var added = false
                    try {
                        for (id in ids) {
                            // Post-increment compared with 0 detects a table going from no
                            // observers to one. For example, counts[5] going from 0 to 1 sets
                            // needsSync, while a second observer (1 to 2) does not.
                            if ((counter.counts as LongArray)[id]++ == 0L) {
                                counter.needsSync = true
                                added = true
                            }
                        }
                    } finally {
                        lock.unlock()
                    }
                    // Triggers are synced only when some table got its first observer; otherwise
                    // the body goes straight to collecting.
                    if (added) {
                        val db: WorkDatabase_Impl = tracker.database
                        contextTarget = collector
                        label = 1
                        // Fetches the dispatch context that the sync runs on; a resume at label 1
                        // delivers that context as the result.
                        dispatcherResult = ResultUtils.queryDispatcher(db, this)
                        if (dispatcherResult === suspended) {
                            return suspended
                        }
                        syncTriggers = true
                    }
                }
                1 -> {
                    collector = contextTarget as FlowSink?
                    ResultUtils.throwOnFailure(result)
                    dispatcherResult = result
                    syncTriggers = true
                }
                2 -> {
                    collector = contextTarget as FlowSink?
                    ResultUtils.throwOnFailure(result)
                }
                else -> {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            if (syncTriggers) {
                val dispatcher = dispatcherResult as DispatchContext?
                val syncTask = TriggerSyncTask(tracker, null, 9)
                contextTarget = collector
                label = 2
                // Runs the trigger sync on that dispatcher; label 2 resumes after it and continues
                // directly to collecting.
                if (CoroutineHelpers.withContext(dispatcher, syncTask, this) === suspended) {
                    return suspended
                }
            }
            try {
                val holder = ValueHolder()
                val invalidations = tracker.invalidations
                val changeCollector = TableChangeCollector(holder, collector, secondary as Array<String>?, ids)
                // The sink now lives inside TableChangeCollector, so the field is cleared before
                // the long-running collect.
                contextTarget = null
                label = 3
                invalidations.collect(changeCollector, this)
                // Collection is not expected to return normally here: the coroutine suspends and
                // comes back only through label 3.
                return suspended
            } catch (e: Throwable) {
                e
            }
        }
        // Collection ended with an error: drop this observer's registrations again.
        val counter = tracker.observerCounter
        val releaseLock = counter.lock as ReentrantLock
        releaseLock.lock()
        try {
            for (id in ids) {
                // Post-decrement compared with 1 flags a table that just lost its last observer,
                // mirroring the registration step.
                if ((counter.counts as LongArray)[id]-- == 1L) {
                    counter.needsSync = true
                }
            }
        } finally {
            releaseLock.unlock()
        }
        throw failure
    }

    /**
     * Asks the worker for its ForegroundInfo, then submits a ForegroundUpdateTask to the updater's
     * serial executor. It awaits the resulting future and returns that future's value.
     */
    private fun runNotification(result: Any?): Any? {
        val workerClassName = (target as WorkSpecRecord).workerClassName
        val worker = contextTarget as WorkerTask
        val state = label.toInt()
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val infoResult: Any?
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    ResultUtils.throwOnFailure(result)
                    // Label 2 is the resume after the update future completed; its value is the
                    // task's result.
                    return result
                }
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
            infoResult = result
        } else {
            ResultUtils.throwOnFailure(result)
            val foregroundFuture = worker.foregroundInfoAsync()
            label = 1
            infoResult = FutureAwait.await(foregroundFuture, worker, this)
            if (infoResult === suspended) {
                return suspended
            }
        }
        val info = infoResult as ForegroundInfo?
        if (info == null) {
            CoroutineErrors.fail(
                StringUtils.concat("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo")
            )
            return null
        }
        val tag = ForegroundRunner.TAG
        WorkLogger.get().debug(tag, "Updating notification for $workerClassName")
        val updater = payload as ForegroundUpdater
        val context = secondary as Context?
        val id: UUID = worker.params.id
        val serialExecutor = updater.executor.serialExecutor as SerialExecutor
        val updateTask = ForegroundUpdateTask(updater, id, info, context)
        val future = FutureAdapters.submit(ExecutorTask(serialExecutor, updateTask, 3))
        val delegate = future.delegate
        // Set before waiting, so that a resume from the future's listener lands in the label-2
        // branch.
        label = 2
        var awaited: Any? = null
        var done = false
        try {
            if (delegate.isDone()) {
                // A future that is already done is read directly, without suspending.
                awaited = ResolvableFuture.getDone(future)
                done = true
            }
        } catch (e: ExecutionException) {
            // The ExecutionException wrapper is removed so the task's own exception propagates; a
            // missing cause is replaced by a NullCauseException with a sanitized stack trace.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            val error = NullCauseException()
            Checks.sanitizeStackTrace(error, Checks::class.java.name)
            throw error
        }
        if (!done) {
            // Not finished yet: suspend until the future's listener resumes this coroutine.
            val wait = CancellableWait(1, ContinuationUtils.intercepted(this))
            delegate.addListener(FutureResumeTask(future, wait, 13, false), DirectExecutor.INSTANCE)
            // Cancellation of the wait is handed to a FutureCancelHandler holding the same future.
            wait.invokeOnCancellation(FutureCancelHandler(future, 1))
            awaited = wait.getResult()
        }
        if (awaited !== suspended) {
            return awaited
        }
        return suspended
    }

    /**
     * Validates the host, checks the caller, and clears push storage only on success. It returns
     * the outcome through the AsyncCallback in secondary. Whatever the outcome, it then starts a
     * re-subscription to obtain a new token.
     */
    private fun runInvalidate(result: Any?): Any? {
        val invalidator = target as TokenInvalidator
        val storage = invalidator.pushStorage
        val logger = invalidator.logger
        val state = label.toInt()
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val host: String?
        var outcome: Any?
        var checkClear = false
        when (state) {
            0, 1 -> {
                val hostResult: Any?
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    logger.debug("Validating host...")
                    label = 1
                    // A resume at label 1 delivers the host string as the result.
                    hostResult = storage.validateHost(this)
                    if (hostResult === suspended) {
                        return suspended
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    hostResult = result
                }
                host = hostResult as String?
                val validator = invalidator.callerValidator
                val caller = payload as CallerInfo?
                contextTarget = host
                label = 2
                outcome = validator.validate(caller, this)
                if (outcome === suspended) {
                    return suspended
                }
                checkClear = true
            }
            2 -> {
                host = contextTarget as String?
                ResultUtils.throwOnFailure(result)
                // A resumed validation result arrives boxed, and value unwraps it so the
                // OutcomeFailure checks below see the inner value.
                outcome = (result as Outcome).value
                checkClear = true
            }
            3 -> {
                host = contextTarget as String?
                ResultUtils.throwOnFailure(result)
                // Label 3 means storage has been cleared, so the outcome is OK and checkClear
                // stays false, which keeps storage from being cleared twice.
                outcome = InvalidateTokenResult.OK
            }
            4 -> {
                ResultUtils.throwOnFailure(result)
                return NoResult.INSTANCE
            }
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Storage is cleared only after a successful validation; a failed validation also skips
        // the host event below.
        if (checkClear && outcome !is OutcomeFailure) {
            logger.debug("Clearing push storage...")
            contextTarget = host
            label = 3
            if (storage.clear(this) === suspended) {
                return suspended
            }
            outcome = InvalidateTokenResult.OK
        }
        if (outcome !is OutcomeFailure) {
            // A host event is sent only for a non-null, non-blank host, so a blank string sends
            // nothing.
            if (host != null && !StringParser.isBlank(host)) {
                invalidator.hostEvents.send(HostEvent(host, 2))
            }
            logger.debug("Invalidating token has successfully finished")
        }
        // Any throwable extracted from the outcome is reported with the TOKEN_INVALIDATED source
        // before the callback is called.
        val error = Outcome.exceptionOrNull(outcome)
        if (error != null) {
            invalidator.errorReporter.report(error, ErrorSource.TOKEN_INVALIDATED)
        }
        val aidlResult: AidlResult = CoroutineHelpers.toAidlResult(outcome)
        // A RemoteException from the callback is only logged, so the re-subscription below still
        // runs.
        try {
            (secondary as AsyncCallback).g(aidlResult)
        } catch (e: RemoteException) {
            logger.error("Return token invalidated result by ipc has failed", e)
        }
        logger.debug("Calling re-subscription to retrieve a new push token")
        val registry = CallbackRegistry()
        val request = SubscriptionRequest(registry)
        registry.register(ResubscribeCallback(invalidator), null)
        registry.register(null, ResubscribeCallback(invalidator))
        val component = invalidator.subscribeComponent
        // Without a subscribe component the task ends after logging, and no re-subscription
        // happens.
        if (component == null) {
            logger.error("SubscribeComponent is not initialized", null)
            return NoResult.INSTANCE
        }
        contextTarget = null
        label = 4
        // Label 4 resumes after subscribing and completes with NoResult.
        if (component.subscribe(request, this) !== suspended) {
            return NoResult.INSTANCE
        }
        return suspended
    }

    /**
     * Checks the caller and sends the pushes held in secondary only if the check succeeds. It
     * reports any error and returns the outcome through the AsyncCallback in payload.
     */
    private fun runMessages(result: Any?): Any? {
        val service = contextTarget as PushDeliveryService
        val logger = service.logger
        val state = label.toInt()
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var outcome: Any?
        when (state) {
            0, 1 -> {
                if (state == 0) {
                    ResultUtils.throwOnFailure(result)
                    val validator = service.callerValidator
                    val caller = target as CallerInfo?
                    label = 1
                    outcome = validator.validate(caller, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // A resumed validation result is unwrapped from its boxed form, as in
                    // runInvalidate.
                    outcome = (result as Outcome).value
                }
                val list = secondary as ArrayList<*>?
                if (outcome !is OutcomeFailure) {
                    label = 2
                    val sent = PushDeliveryService.sendPushes(service, list, this)
                    if (sent === suspended) {
                        return suspended
                    }
                    outcome = sent as SendPushesResult?
                }
            }
            2 -> {
                ResultUtils.throwOnFailure(result)
                // Label 2 resumes with the result of sending the pushes.
                outcome = result as SendPushesResult?
            }
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (outcome !is OutcomeFailure) {
            (logger.value as PushLogger).debug("Messages receiving is successful")
        }
        val error = Outcome.exceptionOrNull(outcome)
        if (error != null) {
            service.errorReporter.report(error, ErrorSource.MESSAGE_RECEIVED)
        }
        val aidlResult: AidlResult = CoroutineHelpers.toAidlResult(outcome)
        // The callback sits in payload here rather than in secondary as in variant 2, following
        // the argument order that create uses for this variant.
        try {
            (payload as AsyncCallback).g(aidlResult)
        } catch (e: RemoteException) {
            (logger.value as PushLogger).error("Messages received result by ipc has failed", e)
        }
        // The IPC callback is the only way the outcome leaves this task; the coroutine itself
        // always completes with NoResult.
        return NoResult.INSTANCE
    }
}
