package unnamed

import androidx.concurrent.futures.ResolvableFuture

/** The future of a submitted task. */
class SubmittedFuture(@JvmField val delegate: ResolvableFuture<Any?>)
